package unnamed;

import com.torvatro.uimodels.model.scheduling.SchedulingPromptAction;

import haxe.lang.IHxObject;

/** A question a schedule flow asks before going on: the flow goes on on commit, stops on cancel. */
public interface SchedulingPromptEvent extends IHxObject {
	SchedulingPromptAction getPromptAction();

	void commit();

	void cancel();
}
