// Stand-in for the handler of the Trio type numbered 1681, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1681 extends UnservedQueryHandler {
}
