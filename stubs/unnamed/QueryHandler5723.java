// Stand-in for the handler of the Trio type numbered 5723, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler5723 extends UnservedQueryHandler {
}
