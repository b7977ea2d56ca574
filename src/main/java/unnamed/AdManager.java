package unnamed;

import haxe.lang.IHxObject;

/**
 * The guide's advertisements.
 */
public interface AdManager extends IHxObject {
	/** Fetches the ads ahead of the screens that show them. */
	void preCache();
}
