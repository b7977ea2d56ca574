package unnamed;

import haxe.lang.IHxObject;

/**
 * The guest stars of a content item.
 */
public interface GuestStarListModel extends IHxObject {
}
