package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when a content view model is replaced by another.
 */
public interface ContentViewModelChangeListener extends IHxObject {
}
