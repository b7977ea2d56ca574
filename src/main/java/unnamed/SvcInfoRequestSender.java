package unnamed;

import haxe.lang.HxObject;

/**
 * Sends the service-info requests of a streaming setup, counting them.
 */
public abstract class SvcInfoRequestSender extends HxObject {
	public static String TAG = "SvcInfoRequestSender";

	/** The index of the current request. */
	public int mSVCInfoRequestCounter;
}
