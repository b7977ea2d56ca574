package com.torvatro.uimodels.stream.setup;

import haxe.lang.ParamEnum;

/**
 * Why a streaming setup was abandoned: TCD_REBOOT_REQUIRED (index 0), the transcoder must be
 * rebooted first; NO_TRANSCODER (1), no transcoder of the account can stream the DVR's shows;
 * SERVICE_ERROR (2), the service did not answer a step.
 */
public class StreamingSetupAbortReason extends ParamEnum {
	public static final String[] TAGS = {"TCD_REBOOT_REQUIRED", "NO_TRANSCODER", "SERVICE_ERROR"};

	public StreamingSetupAbortReason(int index, Object[] params) {
		super(index, params);
	}

	public static final StreamingSetupAbortReason TCD_REBOOT_REQUIRED = new StreamingSetupAbortReason(0, null);

	public static final StreamingSetupAbortReason NO_TRANSCODER = new StreamingSetupAbortReason(1, null);

	public static final StreamingSetupAbortReason SERVICE_ERROR = new StreamingSetupAbortReason(2, null);

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
