// Stand-in for the handler of the Trio type numbered 1680, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1680 extends UnservedQueryHandler {
}
