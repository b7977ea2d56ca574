package com.torvatro.uimodels.stream.setup;

import haxe.lang.ParamEnum;

/**
 * Why a streaming setup was abandoned: TCD_REBOOT_REQUIRED (index 0), the transcoder must be
 * rebooted first.
 */
public class StreamingSetupAbortReason extends ParamEnum {
	public static final String[] TAGS = {"TCD_REBOOT_REQUIRED"};

	public StreamingSetupAbortReason(int index, Object[] params) {
		super(index, params);
	}

	public static final StreamingSetupAbortReason TCD_REBOOT_REQUIRED = new StreamingSetupAbortReason(0, null);

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
