// Stand-in for the handler of the Trio type numbered 2723, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2723 extends UnservedQueryHandler {
}
