package unnamed;

import haxe.lang.IHxObject;

/**
 * A preview of the OnePass subscription a content item would create.
 */
public interface SubscriptionPreviewModel extends IHxObject {
}
