// Stand-in for the handler of the Trio type numbered 2485, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2485 extends UnservedQueryHandler {
}
