package unnamed;

import com.torvatro.uimodels.model.contentmodel.ExtendedActionType;

import haxe.lang.IHxObject;

/** Tells an action's extended type and gives the action as the extended action it is. */
public interface ExtendedActionConverter extends IHxObject {
	ExtendedActionType getExtendedType(Action action);

	WatchOnDeviceAction getWatchOnDeviceAction(Action action);

	WatchFromProviderAction getWatchFromProviderAction(Action action);
}
