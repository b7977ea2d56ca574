// Stand-in for a piece of kotlin-stdlib bundled in the app: kotlin.Result's isFailure and exceptionOrNull, which are inline in Kotlin and not callable from Java. A failed result is a kotlin.Result.Failure holding the exception; any other value is a success.
package unnamed;

public final class ResultUtils {
	private ResultUtils() {
	}

	public static boolean isFailure(Object result) {
		return result instanceof kotlin.Result.Failure;
	}

	public static Throwable exceptionOrNull(Object result) {
		return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
	}
}
