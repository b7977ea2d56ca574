/*
 * A ChannelNetworkInfo subtype whose create() returns a new instance with no fields set.
 */
package com.torvatro.core.trio;

public class ChannelNetworkInfoDirectTuneUiDestinationId extends ChannelNetworkInfo {
	public static ChannelNetworkInfoDirectTuneUiDestinationId create() {
		return new ChannelNetworkInfoDirectTuneUiDestinationId();
	}
}
