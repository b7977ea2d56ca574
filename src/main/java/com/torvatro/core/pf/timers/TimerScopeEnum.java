package com.torvatro.core.pf.timers;

import haxe.lang.ParamEnum;

/**
 * Lifetime a timer belongs to: the whole app or the current screen.
 */
public class TimerScopeEnum extends ParamEnum {
	public TimerScopeEnum(int index, Object[] params) {
		super(index, params);
	}

	public static final TimerScopeEnum APP = new TimerScopeEnum(0, null);
	public static final TimerScopeEnum SCREEN = new TimerScopeEnum(1, null);

	public static final String[] TAGS = {"APP", "SCREEN"};

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
