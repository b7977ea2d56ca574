package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the UI actions a content screen offers.
 */
public interface UiActionListener extends IHxObject {
}
