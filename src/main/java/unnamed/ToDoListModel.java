package unnamed;

import haxe.lang.IHxObject;

/**
 * The DVR's to-do list: the recordings scheduled to be made.
 */
public interface ToDoListModel extends IHxObject, ListModel {
}
