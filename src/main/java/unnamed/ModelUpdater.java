package unnamed;

import haxe.lang.IHxObject;

/**
 * Retries a failed model: started after the first error, told each later outcome, destroyed once
 * the model is ready.
 */
public interface ModelUpdater extends IHxObject {
	void start();

	void destroy();

	void onModelReady();

	void onModelError(ModelError error);
}
