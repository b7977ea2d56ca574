// Stand-in for the handler of the Trio type numbered 246, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler246 extends UnservedQueryHandler {
}
