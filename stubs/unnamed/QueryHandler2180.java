// Stand-in for the handler of the Trio type numbered 2180, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2180 extends UnservedQueryHandler {
}
