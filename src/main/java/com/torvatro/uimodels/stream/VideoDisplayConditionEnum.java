package com.torvatro.uimodels.stream;

/** Whether the video may be shown, or must be blanked and why. */
public enum VideoDisplayConditionEnum {
	CLEAR,
	BLANKED_NOT_ENTITLED,
	BLANKED_PARENTAL_CONTROL
}
