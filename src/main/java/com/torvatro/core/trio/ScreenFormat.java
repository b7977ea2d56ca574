package com.torvatro.core.trio;

/** Trio screen format of an offer; ScreenFormatUtils numbers it. */
public enum ScreenFormat {
	STANDARD, WIDESCREEN;
}
