// Stand-in for the handler of the Trio type numbered 634, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler634 extends UnservedQueryHandler {
}
