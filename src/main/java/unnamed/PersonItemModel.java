package unnamed;

import haxe.lang.IHxObject;

/**
 * A person (cast or crew) as a list item.
 */
public interface PersonItemModel extends IHxObject {
}
