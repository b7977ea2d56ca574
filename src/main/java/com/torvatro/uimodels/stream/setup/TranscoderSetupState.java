package com.torvatro.uimodels.stream.setup;

import haxe.lang.ParamEnum;

/**
 * The state of a transcoder setup: IDLE (index 0), none running.
 */
public class TranscoderSetupState extends ParamEnum {
	public static final String[] TAGS = {"IDLE"};

	public TranscoderSetupState(int index, Object[] params) {
		super(index, params);
	}

	public static final TranscoderSetupState IDLE = new TranscoderSetupState(0, null);

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
