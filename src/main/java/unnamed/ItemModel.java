package unnamed;

import haxe.lang.IHxObject;

/**
 * One item model of an ItemModelList.
 */
public interface ItemModel extends IHxObject {
}
