// Stand-in for the handler of the Trio type numbered 4567, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4567 extends UnservedQueryHandler {
}
