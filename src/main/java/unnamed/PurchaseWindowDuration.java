/*
 * Holds one length of time as a double count of milliseconds; the factories scale seconds by 1000
 * and minutes by 60000 into it, and the getters divide back down, flooring to whole units.
 */
package unnamed;

import haxe.lang.HxObject;

/**
 * A length of time (a purchase window, a programme's duration), kept in milliseconds.
 */
public class PurchaseWindowDuration extends HxObject {
	public double mMilliseconds;

	public PurchaseWindowDuration(double milliseconds) {
		this.mMilliseconds = milliseconds;
	}

	public static PurchaseWindowDuration createFromMilliSeconds(double milliseconds) {
		return new PurchaseWindowDuration(milliseconds);
	}

	public static PurchaseWindowDuration createFromSeconds(double seconds) {
		return new PurchaseWindowDuration(seconds * 1000.0);
	}

	public static PurchaseWindowDuration createFromMinutes(int minutes) {
		// For example, 90 minutes becomes 5,400,000 ms.
		return new PurchaseWindowDuration(minutes * 60000.0);
	}

	public double get_milliseconds() {
		return this.mMilliseconds;
	}

	/** Whole seconds. */
	public double get_seconds() {
		// Floors, so 1999 ms gives 1 and -500 ms gives -1.
		return Math.floor(this.mMilliseconds / 1000.0);
	}

	/** Whole days. */
	public double get_days() {
		return Math.floor(this.mMilliseconds / 86400000.0);
	}
}
