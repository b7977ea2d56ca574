package com.torvatro.uimodels.stream.setup;

import haxe.lang.ParamEnum;

/**
 * The state of a transcoder setup: IDLE (index 0), none running; RUNNING (1); FINISHED (2), the
 * transcoder is set up; ABORTED (3), the setup stopped short or was cancelled.
 */
public class TranscoderSetupState extends ParamEnum {
	public static final String[] TAGS = {"IDLE", "RUNNING", "FINISHED", "ABORTED"};

	public TranscoderSetupState(int index, Object[] params) {
		super(index, params);
	}

	public static final TranscoderSetupState IDLE = new TranscoderSetupState(0, null);

	public static final TranscoderSetupState RUNNING = new TranscoderSetupState(1, null);

	public static final TranscoderSetupState FINISHED = new TranscoderSetupState(2, null);

	public static final TranscoderSetupState ABORTED = new TranscoderSetupState(3, null);

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
