// Stand-in for the handler of the Trio type numbered 2248, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2248 extends UnservedQueryHandler {
}
