/*
 * Two source types, CABLE and IP_STREAM, which ChannelSourceTypeUtils numbers 1 and 2.
 */
package com.torvatro.core.trio;

public enum ChannelSourceType {
	CABLE, IP_STREAM;
}
