package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears that the user shared an offer.
 */
public interface ShareOfferAnalyticsInterface extends IHxObject {
	void onShareAction();
}
