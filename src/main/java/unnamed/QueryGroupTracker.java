package unnamed;

import haxe.lang.IHxObject;

/**
 * Tracks a group of queries that run together, each marked done when it ends.
 */
public interface QueryGroupTracker extends IHxObject {
	void markOfferQueryDone(boolean succeeded);
}
