/*
 * Millisecond counts for common durations, each built from a smaller one, so one minute is 60 ×
 * 1000 = 60000 and five minutes is 5 × 60000 = 300000.
 */
package unnamed;

/**
 * Durations in milliseconds.
 */
public final class TimeConstants {
	public static final int MILLIS_PER_SECOND = 1000;
	public static final int ONE_SECOND_IN_MILLISECONDS = MILLIS_PER_SECOND;
	public static final int TEN_SECONDS_IN_MILLISECONDS = 10 * MILLIS_PER_SECOND;
	public static final int ONE_MINUTE_IN_MILLISECONDS = 60 * MILLIS_PER_SECOND;
	public static final int FIVE_MINUTES_IN_MILLISECONDS = 5 * ONE_MINUTE_IN_MILLISECONDS;
	public static final int TEN_MINUTES_IN_MILLISECONDS = 10 * ONE_MINUTE_IN_MILLISECONDS;

	private TimeConstants() {
	}
}
