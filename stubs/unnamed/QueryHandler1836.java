// Stand-in for the handler of the Trio type numbered 1836, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class QueryHandler1836 extends UnservedQueryHandler {
}
