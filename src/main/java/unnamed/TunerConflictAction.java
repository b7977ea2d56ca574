package unnamed;

import com.torvatro.uimodels.model.scheduling.TunerConflictActionType;

import haxe.lang.IHxObject;

/**
 * One way out of a tuner conflict, run when the user picks it.
 */
public interface TunerConflictAction extends IHxObject {
	TunerConflictActionType getActionType();

	void execute();
}
