package com.torvatro.uimodels.model.scheduling;

/** The icon of a row of a conflict list. */
public enum ConflictIconType {
	ICON_NONE,
	ICON_WILL_RECORD,
	ICON_WONT_RECORD
}
