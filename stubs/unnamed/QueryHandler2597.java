// Stand-in for the handler of the Trio type numbered 2597, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2597 extends UnservedQueryHandler {
}
