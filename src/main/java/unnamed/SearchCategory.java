package unnamed;

import haxe.lang.IHxObject;

/**
 * A category a search can be narrowed to.
 */
public interface SearchCategory extends IHxObject {
}
