package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears a device's global data collection: the first phase done, the extra phase done, and the
 * content screens' data (the sequenced models) ready.
 */
public interface GlobalInfoListener extends IHxObject {
	void globalInfoReady();

	void globalExtraInfoReady();

	void contentScreenGlobalInfoReady();
}
