/*
 * Reports in one static call whether a string is null or empty.
 */
package unnamed;

/** String checks. */
public final class StringUtil {
	private StringUtil() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
