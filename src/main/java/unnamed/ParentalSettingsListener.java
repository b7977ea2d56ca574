package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears whether a context's setup (server resolved, authenticated) succeeded.
 */
public interface ParentalSettingsListener extends IHxObject {
	void onContextSetupSuccess();

	void onContextSetupFailure(ServiceContextError error);
}
