// Stand-in for the handler of the Trio type numbered 1448, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1448 extends UnservedQueryHandler {
}
