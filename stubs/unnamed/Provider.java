// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): gives a component.
package unnamed;

public interface Provider<T> {
	T get();
}
