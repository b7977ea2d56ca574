package unnamed;

import haxe.lang.IHxObject;

/**
 * The critic ratings of a content item.
 */
public interface CriticRatingsModel extends IHxObject {
}
