package com.torvatro.uimodels.model.option;

/** What an option list of an option set chooses. */
public enum OptionListType {
	KEEP_UNTIL
}
