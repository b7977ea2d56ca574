// Stand-in for the handler of the Trio type numbered 2468, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2468 extends UnservedQueryHandler {
}
