// Stand-in for a piece of the measurement SDK bundled in the app (not served here): a supplier of a value.
package unnamed;

public interface ValueSupplier<T> {
	T get();
}
