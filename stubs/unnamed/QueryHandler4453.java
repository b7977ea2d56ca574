// Stand-in for the handler of the Trio type numbered 4453, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4453 extends UnservedQueryHandler {
}
