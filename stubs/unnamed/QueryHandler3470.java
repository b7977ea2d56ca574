// Stand-in for the handler of the Trio type numbered 3470, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler3470 extends UnservedQueryHandler {
}
