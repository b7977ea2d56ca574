// Stand-in for the handler of the Trio type numbered 509, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler509 extends UnservedQueryHandler {
}
