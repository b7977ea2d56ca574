package unnamed;

/**
 * String checks the models share.
 */
public final class StringUtils2 {
	private StringUtils2() {
	}

	/** Null or "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
