// Stand-in for the handler of the Trio type numbered 1613, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1613 extends UnservedQueryHandler {
}
