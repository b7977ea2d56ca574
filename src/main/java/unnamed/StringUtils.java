package unnamed;

/**
 * String helpers of the screens and models.
 */
public class StringUtils {
	/** True for null and "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
