// Stand-in for the handler of the Trio type numbered 1586, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1586 extends UnservedQueryHandler {
}
