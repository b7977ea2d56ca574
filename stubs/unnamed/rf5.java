// Stand-in for a piece of the measurement SDK bundled in the app (not served here; rf5 is a rename of the app's build): supplier helpers.
package unnamed;

public final class rf5 {
	private rf5() {
	}

	/** A supplier that asks the given one once and keeps its value. */
	public static <T> mf5<T> a(final mf5<T> supplier) {
		return new mf5<T>() {
			private boolean done;
			private T value;

			@Override
			public synchronized T zza() {
				if (!done) {
					value = supplier.zza();
					done = true;
				}
				return value;
			}
		};
	}

	/** A supplier of the given instance. */
	public static <T> mf5<T> b(final T instance) {
		return () -> instance;
	}
}
