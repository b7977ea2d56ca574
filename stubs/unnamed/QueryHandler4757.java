// Stand-in for the handler of the Trio type numbered 4757, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4757 extends UnservedQueryHandler {
}
