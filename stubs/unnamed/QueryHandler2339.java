// Stand-in for the handler of the Trio type numbered 2339, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2339 extends UnservedQueryHandler {
}
