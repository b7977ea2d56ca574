package unnamed;

import haxe.lang.IHxObject;

/**
 * What a search was narrowed to (a person, for one).
 */
public interface SearchSelection extends IHxObject {
}
