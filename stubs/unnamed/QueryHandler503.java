// Stand-in for the handler of the Trio type numbered 503, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler503 extends UnservedQueryHandler {
}
