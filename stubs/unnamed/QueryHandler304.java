// Stand-in for the handler of the Trio type numbered 304, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler304 extends UnservedQueryHandler {
}
