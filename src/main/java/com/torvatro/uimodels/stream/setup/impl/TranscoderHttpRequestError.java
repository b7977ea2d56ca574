package com.torvatro.uimodels.stream.setup.impl;

import haxe.lang.ParamEnum;

/**
 * A failed HTTP request to the transcoder: HTTP_STATUS (index 0) carries the response's status
 * code.
 */
public class TranscoderHttpRequestError extends ParamEnum {
	public static final String[] TAGS = {"HTTP_STATUS"};

	public TranscoderHttpRequestError(int index, Object[] params) {
		super(index, params);
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
