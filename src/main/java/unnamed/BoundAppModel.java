package unnamed;

import haxe.lang.IHxObject;

/**
 * The app a channel is bound to (a channel that plays in a partner's app): whether there is one,
 * once the model is ready.
 */
public interface BoundAppModel extends IHxObject {
	void start();

	boolean isReady();

	boolean hasBoundApp();

	void addListener(ModelListener3 listener);

	void removeListener(ModelListener3 listener);
}
