// Stand-in for the handler of the Trio type numbered 5743, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler5743 extends UnservedQueryHandler {
}
