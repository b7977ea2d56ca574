// Stand-in for the handler of the Trio type numbered 4616, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4616 extends UnservedQueryHandler {
}
