// Stand-in for the handler of the Trio type numbered 1678, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1678 extends UnservedQueryHandler {
}
