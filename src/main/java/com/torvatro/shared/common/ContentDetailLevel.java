package com.torvatro.shared.common;

/**
 * How much detail a content view model carries: a highlight (short form) or the full details.
 */
public enum ContentDetailLevel {
	HIGHLIGHT
}
