// Stand-in for the handler of the Trio type numbered 5122, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler5122 extends UnservedQueryHandler {
}
