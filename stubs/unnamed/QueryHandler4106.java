// Stand-in for the handler of the Trio type numbered 4106, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4106 extends UnservedQueryHandler {
}
