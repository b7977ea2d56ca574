package unnamed;

import haxe.lang.IHxObject;

/**
 * The explore (search) model of a content item.
 */
public interface SearchRange extends IHxObject {
}
