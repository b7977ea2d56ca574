package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the flow of a watch-on-TV action.
 */
public interface WatchOnTvFlowListener extends IHxObject {
}
