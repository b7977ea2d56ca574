package com.torvatro.core.util;

/**
 * The status icon shown beside a content item.
 */
public enum StatusIndicator {
	ICON_CHANNEL_NOT_RECORDABLE
}
