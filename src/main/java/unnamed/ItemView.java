package unnamed;

import haxe.lang.IHxObject;

/**
 * The view that shows one item of a list.
 */
public interface ItemView extends IHxObject {
}
