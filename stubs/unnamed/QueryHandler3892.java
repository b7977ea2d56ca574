// Stand-in for the handler of the Trio type numbered 3892, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler3892 extends UnservedQueryHandler {
}
