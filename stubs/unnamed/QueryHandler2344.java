// Stand-in for the handler of the Trio type numbered 2344, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2344 extends UnservedQueryHandler {
}
