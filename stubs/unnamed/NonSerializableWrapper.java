// Stand-in for a piece of a library bundled in the app (a memoizing supplier; not served here): the wrapper that SerializationWrapper makes for a value that is not serializable.
package unnamed;

public final class NonSerializableWrapper<T> implements WrappedValue<T> {
	final WrappedValue<T> delegate;

	public NonSerializableWrapper(WrappedValue<T> delegate) {
		this.delegate = delegate;
	}
}
