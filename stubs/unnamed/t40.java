// Stand-in for a piece of kotlinx.coroutines bundled in the app (org.jetbrains.kotlinx:kotlinx-coroutines-core is not served here; t40 is a rename of the app's build): the names used in debug strings.
package unnamed;

public final class t40 {
	private t40() {
	}

	/** The simple name of the object's class. */
	public static String a(Object o) {
		return o.getClass().getSimpleName();
	}

	/** The object's identity hash, in hex. */
	public static String b(Object o) {
		return Integer.toHexString(System.identityHashCode(o));
	}
}
