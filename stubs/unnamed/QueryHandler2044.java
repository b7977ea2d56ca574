// Stand-in for the handler of the Trio type numbered 2044, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2044 extends UnservedQueryHandler {
}
