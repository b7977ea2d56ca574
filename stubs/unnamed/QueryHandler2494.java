// Stand-in for the handler of the Trio type numbered 2494, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2494 extends UnservedQueryHandler {
}
