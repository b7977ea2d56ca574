package unnamed;

import haxe.lang.IHxObject;

/**
 * The body's hardware: its tuner count and whether it can record.
 */
public interface HwCapsModel extends IHxObject {
	boolean get_isReady();

	ReadySignal2 get_readySignal();

	ReadySignal2 get_changedSignal();

	int get_numOfTuners();

	boolean get_canRecord();
}
