/*
 * Picks out ERROR events (index 1); a null event never counts as one.
 */
package unnamed;

/** Questions about player events. */
public final class PlaybackEventUtil {
	private PlaybackEventUtil() {
	}

	public static boolean isErrorEvent(PlaybackEvent event) {
		return event != null && event.index == 1;
	}
}
