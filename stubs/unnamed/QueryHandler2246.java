// Stand-in for the handler of the Trio type numbered 2246, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2246 extends UnservedQueryHandler {
}
