package unnamed;

import haxe.lang.IHxObject;

/**
 * The cloud DVR's to-do list: the cloud recordings scheduled to be made.
 */
public interface CloudToDoListModel extends IHxObject, ListModel {
}
