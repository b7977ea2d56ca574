// Stand-in for the handler of the Trio type numbered 4039, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4039 extends UnservedQueryHandler {
}
