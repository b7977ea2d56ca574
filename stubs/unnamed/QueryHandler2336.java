// Stand-in for the handler of the Trio type numbered 2336, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2336 extends UnservedQueryHandler {
}
