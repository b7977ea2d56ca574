package com.torvatro.uimodels.model.option;

/** What an option set session edits: all of a recording's options, or only how long it is kept. */
public enum OptionSetType {
	MODIFY_KEEP_UNTIL_ONLY
}
