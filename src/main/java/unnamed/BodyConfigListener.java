package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears a body config model; the flag is the one the model was made with (a re-encrypting query).
 */
public interface BodyConfigListener extends IHxObject {
	void onBodyConfigReady(boolean extraInfo);

	void onBodyConfigError(boolean extraInfo);
}
