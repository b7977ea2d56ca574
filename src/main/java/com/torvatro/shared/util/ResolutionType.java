package com.torvatro.shared.util;

/**
 * The video resolution of a content item.
 */
public enum ResolutionType {
	SD,
	HD,
	UHD
}
