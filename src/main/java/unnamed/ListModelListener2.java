package unnamed;

import haxe.lang.IHxObject;

/** Hears an info card's list changes. */
public interface ListModelListener2 extends IHxObject {
}
