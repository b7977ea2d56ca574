// Stand-in for the handler of the Trio type numbered 4198, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler4198 extends UnservedQueryHandler {
}
