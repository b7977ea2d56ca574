// Stand-in for the handler of the Trio type numbered 2171, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler2171 extends UnservedQueryHandler {
}
