// Stand-in for the handler of the Trio type numbered 512, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler512 extends UnservedQueryHandler {
}
