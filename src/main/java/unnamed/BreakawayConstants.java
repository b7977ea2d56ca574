package unnamed;

/**
 * Breakaway values of a UI destination (its field 1431, up to the first '&').
 */
public final class BreakawayConstants {
	/** The destination breaks away to video on demand. */
	public static final String BREAKAWAY_VOD = "breakawayVod";

	private BreakawayConstants() {
	}
}
