package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the flow of a watch-in-app action.
 */
public interface WatchOnAppActionFlowListener extends IHxObject {
}
