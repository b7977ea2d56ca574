package com.torvatro.uimodels.model.payperview;

/**
 * How a channel sells pay-per-view: not at all, by impulse purchase, or by calling ahead; DATA_ERROR
 * when the channel's PPV data can't be read.
 */
public enum PpvType {
	NONE,
	IMPULSE,
	CALL_AHEAD,
	DATA_ERROR
}
