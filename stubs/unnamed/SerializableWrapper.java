// Stand-in for a piece of a library bundled in the app (a memoizing supplier; not served here): the serializable wrapper that SerializationWrapper makes.
package unnamed;

import java.io.Serializable;

public final class SerializableWrapper<T> implements WrappedValue<T>, Serializable {
	final WrappedValue<T> delegate;

	public SerializableWrapper(WrappedValue<T> delegate) {
		this.delegate = delegate;
	}
}
