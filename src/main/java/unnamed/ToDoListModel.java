package unnamed;

import com.torvatro.uimodels.model.todo.ToDoListFilter;

import haxe.lang.IHxObject;

/**
 * The DVR's to-do list: the recordings scheduled to be made.
 */
public interface ToDoListModel extends IHxObject, ListModel {
	/** The list shows the rows of the filter. */
	void setFilter(ToDoListFilter filter);
}
