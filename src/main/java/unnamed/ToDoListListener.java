package unnamed;

import haxe.lang.IHxObject;

/**
 * The screen of the to-do list, handed to the to-do list model.
 */
public interface ToDoListListener extends IHxObject {
}
