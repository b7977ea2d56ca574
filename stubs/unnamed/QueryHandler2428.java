// Stand-in for the handler of the Trio type numbered 2428, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2428 extends UnservedQueryHandler {
}
