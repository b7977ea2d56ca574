// Stand-in for the handler of the Trio type numbered 3700, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler3700 extends UnservedQueryHandler {
}
