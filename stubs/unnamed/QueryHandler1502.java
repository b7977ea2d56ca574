// Stand-in for the handler of the Trio type numbered 1502, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1502 extends UnservedQueryHandler {
}
