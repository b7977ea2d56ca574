// Stand-in for the handler of the Trio type numbered 472, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler472 extends UnservedQueryHandler {
}
