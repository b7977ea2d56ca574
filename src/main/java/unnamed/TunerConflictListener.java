package unnamed;

import haxe.lang.IHxObject;

/** Hears a streaming session's tuner conflicts. */
public interface TunerConflictListener extends IHxObject {
	void onTunerConflict(TunerConflictInfo conflictInfo);
}
