package com.torvatro.uimodels.utils;

/**
 * Where a body's transcoder is: built into the DVR, a separate device, or none.
 */
public enum TransCoderType {
	INVALID,
	EMBEDDED,
	EXTERNAL
}
