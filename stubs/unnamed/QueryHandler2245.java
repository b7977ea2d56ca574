// Stand-in for the handler of the Trio type numbered 2245, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2245 extends UnservedQueryHandler {
}
