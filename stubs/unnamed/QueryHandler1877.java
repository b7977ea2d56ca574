// Stand-in for the handler of the Trio type numbered 1877, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1877 extends UnservedQueryHandler {
}
