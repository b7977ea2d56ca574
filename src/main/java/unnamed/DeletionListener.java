package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when a show of a list is deleted.
 */
public interface DeletionListener extends IHxObject {
}
