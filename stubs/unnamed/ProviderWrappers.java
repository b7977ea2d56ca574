// Stand-in for a piece of the measurement SDK bundled in the app (not served here): supplier helpers.
package unnamed;

public final class ProviderWrappers {
	private ProviderWrappers() {
	}

	/** A supplier that asks the given one once and keeps its value. */
	public static <T> ValueSupplier<T> cached(final ValueSupplier<T> supplier) {
		return new ValueSupplier<T>() {
			private boolean done;
			private T value;

			@Override
			public synchronized T get() {
				if (!done) {
					value = supplier.get();
					done = true;
				}
				return value;
			}
		};
	}

	/** A supplier of the given instance. */
	public static <T> ValueSupplier<T> of(final T instance) {
		return () -> instance;
	}
}
