package unnamed;

import haxe.lang.IHxObject;

/**
 * An object that becomes ready once, with a signal for it.
 */
public interface ReadyStateObject extends IHxObject {
	ReadySignal2 get_readySignal();

	boolean isReady();

	void destroy();
}
