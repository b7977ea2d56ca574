package unnamed;

import haxe.lang.IHxObject;

/**
 * The details of an offer a feed shows: how long it runs and whether it is new.
 */
public interface OfferDetails extends IHxObject {
	Duration getDuration();

	boolean isNew();
}
