// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): a component that may arrive later; each handler is called with its provider once it has.
package unnamed;

public interface DeferredProvider<T> {
	void whenAvailable(DeferredHandler<T> handler);

	interface DeferredHandler<T> {
		void handle(Provider<T> provider);
	}
}
