// Stand-in for the handler of the Trio type numbered 3626, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler3626 extends UnservedQueryHandler {
}
