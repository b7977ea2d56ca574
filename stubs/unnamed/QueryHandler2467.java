// Stand-in for the handler of the Trio type numbered 2467, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2467 extends UnservedQueryHandler {
}
