package com.torvatro.shared.util;

/**
 * A kind of transcoder use that a DVR can turn off: streaming or side-loading (download) while
 * away from home.
 */
public enum TranscoderStreamingType {
	OOH_STREAMING,
	OOH_SIDELOAD
}
