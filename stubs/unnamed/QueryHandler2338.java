// Stand-in for the handler of the Trio type numbered 2338, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2338 extends UnservedQueryHandler {
}
