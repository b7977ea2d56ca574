// Stand-in for the handler of the Trio type numbered 5834, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler5834 extends UnservedQueryHandler {
}
