package com.torvatro.uimodels.model.channel;

/** Where a channel's video comes from: a tuner, an IP stream or a partner app. */
public enum ChannelGeneralSourceType {
	CABLE, IP_STREAM, APP_LINEAR
}
