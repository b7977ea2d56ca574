package com.torvatro.core.trio;

/**
 * Two channel themes, ADULT and RADIO, in declaration order.
 */
public enum ChannelServiceTheme {
	ADULT, RADIO;
}
