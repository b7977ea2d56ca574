// Stand-in for the handler of the Trio type numbered 2429, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2429 extends UnservedQueryHandler {
}
