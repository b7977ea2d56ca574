// Stand-in for the handler of the Trio type numbered 4266, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4266 extends UnservedQueryHandler {
}
