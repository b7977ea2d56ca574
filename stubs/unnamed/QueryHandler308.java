// Stand-in for the handler of the Trio type numbered 308, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler308 extends UnservedQueryHandler {
}
