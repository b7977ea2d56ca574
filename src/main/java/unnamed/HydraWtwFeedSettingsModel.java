package unnamed;

import haxe.lang.IHxObject;

/**
 * The settings of one What to Watch feed.
 */
public interface HydraWtwFeedSettingsModel extends IHxObject {
}
