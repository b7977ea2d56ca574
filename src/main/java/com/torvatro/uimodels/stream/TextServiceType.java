package com.torvatro.uimodels.stream;

/** Which text tracks to count or pick: all of them, closed captions only, or subtitles only. */
public enum TextServiceType {
	ALL, CLOSED_CAPTIONS, SUBTITLES
}
