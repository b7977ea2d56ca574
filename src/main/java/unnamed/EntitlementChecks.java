package unnamed;

import com.torvatro.core.trio.Entitlement;
import com.torvatro.core.trio.Offer;

/**
 * Reading an offer's entitlement (542).
 */
public final class EntitlementChecks {
	private EntitlementChecks() {
	}

	/** The user may watch the offer now. */
	public static boolean isWatchable(Offer offer) {
		return offer != null && offer.mFields.get(542) == Entitlement.ENTITLED;
	}

	/** The service could not say whether the user is entitled. */
	public static boolean isUnknownEntitlement(Entitlement entitlement) {
		return entitlement == null || entitlement == Entitlement.UNKNOWN_UNKNOWABLE;
	}
}
