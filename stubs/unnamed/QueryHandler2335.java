// Stand-in for the handler of the Trio type numbered 2335, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2335 extends UnservedQueryHandler {
}
