// Stand-in for the handler of the Trio type numbered 3484, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler3484 extends UnservedQueryHandler {
}
