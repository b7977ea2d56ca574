// Stand-in for the handler of the Trio type numbered 2828, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2828 extends UnservedQueryHandler {
}
