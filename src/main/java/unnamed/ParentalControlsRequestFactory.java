package unnamed;

import com.torvatro.core.trio.CheckParentalControlsLockRequest;
import com.torvatro.core.trio.CheckParentalControlsLockRequestType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LocksLimitsRating;

import haxe.root.Date;

/**
 * Builds the parental-control checks that are not plain showing or cloud recording checks.
 */
public final class ParentalControlsRequestFactory {
	private ParentalControlsRequestFactory() {
	}

	/**
	 * The check of an on-demand offer: a showing check (9007) of the offer (153), its rating (the
	 * LocksLimitsRating in 2490), its start (248) and its adult flag (311).
	 */
	public static CheckParentalControlsLockRequest getParentalControlsVodOfferViolationRequest(String offerId, LocksLimitsRating rating,
			Date date, Object isAdult) {
		CheckParentalControlsLockRequest request = CheckParentalControlsLockRequest.create(CheckParentalControlsLockRequestType.SHOWING_VIOLATION);
		DeviceQueryModel.put(request, 153, offerId == null ? null : new Id(offerId));
		DeviceQueryModel.put(request, 2490, rating);
		DeviceQueryModel.put(request, 248, date);
		DeviceQueryModel.put(request, 311, haxe.lang.Runtime.toBool(isAdult));
		return request;
	}
}
