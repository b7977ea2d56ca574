// Stand-in for the fallback handler of the Trio type numbered 246, known only by that number (QueryHandlerRegistryImpl).
package unnamed;

public class FallbackQueryHandler246 extends UnservedQueryHandler {
}
