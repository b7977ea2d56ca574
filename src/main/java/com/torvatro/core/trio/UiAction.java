package com.torvatro.core.trio;

public class UiAction extends TrioObject {
	/** The action's Trio type name, such as "uiNavigateAction". */
	public String get_type() {
		return mDescriptor.type;
	}
}
