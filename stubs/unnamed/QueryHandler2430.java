// Stand-in for the handler of the Trio type numbered 2430, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2430 extends UnservedQueryHandler {
}
