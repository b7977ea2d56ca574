// Stand-in for the handler of the Trio type numbered 2167, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2167 extends UnservedQueryHandler {
}
