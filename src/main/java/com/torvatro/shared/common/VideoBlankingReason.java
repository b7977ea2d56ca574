package com.torvatro.shared.common;

/**
 * Why the video is blanked (muted and hidden).
 */
public enum VideoBlankingReason {
	PARENTAL_CONTROL
}
