package unnamed;

import haxe.lang.IHxObject;

/**
 * The body's settings that decide which settings screens the app offers.
 */
public interface SettingsModel extends IHxObject {
	void start();

	void setListener(ModelListener3 listener);

	boolean shouldPresentOTAChannelSettings();

	/** Whether other sources (start-over, catch-up) may be offered with a showing. */
	boolean allowOtherSourcesWithStartoverCatchup();
}
