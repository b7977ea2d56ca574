package unnamed;

import haxe.lang.IHxObject;

/**
 * The body's settings that decide which settings screens the app offers.
 */
public interface SettingsModel extends IHxObject {
	void start();

	void setListener(ModelListener3 listener);

	boolean shouldPresentOTAChannelSettings();
}
