package com.torvatro.uimodels.model.todo;

/** Which recordings the to-do list shows. */
public enum ToDoListFilter {
	WILL_RECORD_AND_CONFLICTS,
	CONFLICTS_ONLY,
	WILL_RECORD_ONLY,
	ALL
}
