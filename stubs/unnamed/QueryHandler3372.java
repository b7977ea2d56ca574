// Stand-in for the handler of the Trio type numbered 3372, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler3372 extends UnservedQueryHandler {
}
