package com.torvatro.uimodels.stream;

/**
 * The caption service of a closed-caption track. The nine analog services come first (indices 0
 * to 8), then the digital ones, as the text track score counts on.
 */
public enum TextTrackClosedCaptioningService {
	ANALOG_CC_1,
	ANALOG_CC_2,
	ANALOG_CC_3,
	ANALOG_CC_4,
	ANALOG_TEXT_1,
	ANALOG_TEXT_2,
	ANALOG_TEXT_3,
	ANALOG_TEXT_4,
	ANALOG_XDS,
	DIGITAL_DTVCC_1,
	DIGITAL_DTVCC_2,
	DIGITAL_DTVCC_3,
	DIGITAL_DTVCC_4,
	DIGITAL_DTVCC_5,
	DIGITAL_DTVCC_6
}
