package unnamed;

import haxe.lang.IHxObject;

/**
 * The list of linear showings of a content item (also reached as LinearViewableListModel and LinearContentListModel).
 */
public interface LinearViewableContentListModel extends IHxObject {
}
