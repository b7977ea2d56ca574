// Stand-in for the handler of the Trio type numbered 428, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler428 extends UnservedQueryHandler {
}
