package unnamed;

import haxe.lang.IHxObject;

/**
 * The apps of a list, each with its default priority (by app minder id).
 */
public interface AppPriorityProvider extends IHxObject {
	double getDefaultAppPriority(String appMinderId);
}
