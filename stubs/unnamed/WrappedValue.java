// Stand-in for a piece of a library bundled in the app (a memoizing supplier; not served here): a value that SerializationWrapper wraps.
package unnamed;

public interface WrappedValue<T> {
}
