// Stand-in for the handler of the Trio type numbered 1825, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1825 extends UnservedQueryHandler {
}
