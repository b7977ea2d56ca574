package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when a parental-control check of a content item ends.
 */
public interface ParentalControlCheckListener extends IHxObject {
}
