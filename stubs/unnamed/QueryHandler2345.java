// Stand-in for the handler of the Trio type numbered 2345, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2345 extends UnservedQueryHandler {
}
