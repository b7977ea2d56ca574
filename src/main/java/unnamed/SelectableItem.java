package unnamed;

import haxe.lang.IHxObject;

/** A list item that can be selected; the selection keeps it under its unique id. */
public interface SelectableItem extends IHxObject {
	String getSelectableItemUniqueId();
}
