package unnamed;

import haxe.lang.IHxObject;

/**
 * The URLs of a show's broadband offers.
 */
public interface BroadbandOfferUrls extends IHxObject {
}
