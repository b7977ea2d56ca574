package unnamed;

import haxe.lang.IHxObject;

/** Handles the selection in a list model. */
public interface SelectionDelegate extends IHxObject {
}
