package unnamed;

import com.torvatro.core.trio.Offer;

import haxe.root.Date;

/**
 * When a rented on-demand offer stops being watchable.
 */
public final class RentalExpiry {
	private RentalExpiry() {
	}

	/** The offer's available end time (9003) in epoch milliseconds; 0 when it has none. */
	public static double getRentalExpirationTime(Offer offer) {
		Date end = offer == null ? null : offer.getAvailableEndTimeOrDefault(null);
		return end == null ? 0.0 : (double) end.utcCalendar.getTimeInMillis();
	}
}
