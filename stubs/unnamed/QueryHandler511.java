// Stand-in for the handler of the Trio type numbered 511, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler511 extends UnservedQueryHandler {
}
