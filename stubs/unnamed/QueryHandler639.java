// Stand-in for the handler of the Trio type numbered 639, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler639 extends UnservedQueryHandler {
}
