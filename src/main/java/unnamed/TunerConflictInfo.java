package unnamed;

import haxe.lang.IHxObject;

/**
 * A tuner conflict a streaming session reports: what to tell the user, and the two ways out.
 */
public interface TunerConflictInfo extends IHxObject {
	TunerConflictBodyTextModel getBodyTextModel();

	TunerConflictAction getPositiveAction();

	TunerConflictAction getNegativeAction();
}
