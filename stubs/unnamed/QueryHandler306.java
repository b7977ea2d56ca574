// Stand-in for the handler of the Trio type numbered 306, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler306 extends UnservedQueryHandler {
}
