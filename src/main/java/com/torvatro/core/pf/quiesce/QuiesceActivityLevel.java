package com.torvatro.core.pf.quiesce;

import haxe.lang.ParamEnum;

/**
 * Whether a query's work is in the foreground (the user waits on it) or in the background.
 */
public class QuiesceActivityLevel extends ParamEnum {
	public QuiesceActivityLevel(int index, Object[] params) {
		super(index, params);
	}

	public static final QuiesceActivityLevel FOREGROUND = new QuiesceActivityLevel(0, null);
	public static final QuiesceActivityLevel BACKGROUND = new QuiesceActivityLevel(1, null);

	public static final String[] TAGS = {"FOREGROUND", "BACKGROUND"};

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
