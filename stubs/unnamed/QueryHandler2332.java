// Stand-in for the handler of the Trio type numbered 2332, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2332 extends UnservedQueryHandler {
}
