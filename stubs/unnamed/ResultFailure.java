// Stand-in for a piece of kotlinx.coroutines bundled in the app (org.jetbrains.kotlinx:kotlinx-coroutines-core is not served here): the state of a computation that failed, with its cause and whether the failure was handled. The last two constructor arguments are Kotlin's default-argument mask (bit 1: handled takes its default, false) and marker.
package unnamed;

public class ResultFailure {
	public final Throwable cause;
	public final boolean handled;

	public ResultFailure(Throwable cause, boolean handled, int defaultsMask, Object marker) {
		this.cause = cause;
		this.handled = (defaultsMask & 2) != 0 ? false : handled;
	}
}
