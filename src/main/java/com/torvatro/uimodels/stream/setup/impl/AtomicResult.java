/*
 * Holds a promise's settled outcome as a tagged value whose one parameter is the value or the
 * reason.
 */
package com.torvatro.uimodels.stream.setup.impl;

import haxe.lang.ParamEnum;

/**
 * The settled result of a promise: Delivered(value) (index 0) or Rejected(reason) (index 1).
 */
public class AtomicResult extends ParamEnum {
	public static final String[] TAGS = {"Delivered", "Rejected"};

	public AtomicResult(int index, Object[] params) {
		super(index, params);
	}

	public static AtomicResult Delivered(Object value) {
		return new AtomicResult(0, new Object[]{value});
	}

	public static AtomicResult Rejected(Object reason) {
		return new AtomicResult(1, new Object[]{reason});
	}

	@Override
	public String getTag() {
		// The factories give index 0 or 1, both within this array.
		return TAGS[index];
	}
}
