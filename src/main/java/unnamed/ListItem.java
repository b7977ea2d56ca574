package unnamed;

import haxe.lang.IHxObject;

/** One item of a ListModel. */
public interface ListItem extends IHxObject {
}
