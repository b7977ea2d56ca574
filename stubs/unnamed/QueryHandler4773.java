// Stand-in for the handler of the Trio type numbered 4773, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4773 extends UnservedQueryHandler {
}
