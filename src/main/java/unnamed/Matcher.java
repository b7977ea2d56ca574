package unnamed;

/**
 * Decides whether a value matches.
 *
 * @param <R> the type of value that is matched
 */
public interface Matcher<R> {

	/**
	 * @param value The object to match
	 * @param context The context of the match
	 * @return {@code true} if {@code value} matches
	 */
	boolean matches(R value, Context context);

	/**
	 * Has no members; implementations decide what a context carries.
	 */
	interface Context {}
}
