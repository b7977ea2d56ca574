package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears a model: started (with whether it already holds data), ready, or failed.
 */
public interface ModelListener3 extends IHxObject {
	void onModelStarted(boolean started);

	void onModelReady();

	void onModelError(ModelError error);
}
