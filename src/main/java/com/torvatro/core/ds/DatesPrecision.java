/*
 * Three units, MS, SECS and MINS, with indexes 0, 1 and 2. getTag returns TAGS[index], so TAGS
 * must keep that same order; for example, SECS gives "SECS".
 */
package com.torvatro.core.ds;

import haxe.lang.ParamEnum;

/**
 * Unit in which TimeUtil.diffInTwoDates gives a difference.
 */
public class DatesPrecision extends ParamEnum {
	public DatesPrecision(int index, Object[] params) {
		super(index, params);
	}

	public static final DatesPrecision MS = new DatesPrecision(0, null);
	public static final DatesPrecision SECS = new DatesPrecision(1, null);
	public static final DatesPrecision MINS = new DatesPrecision(2, null);

	public static final String[] TAGS = {"MS", "SECS", "MINS"};

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
