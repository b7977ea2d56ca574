package com.torvatro.uimodels.model.channel;

/** Whether a channel can be streamed, or why not. */
public enum StreamChannelPlayability {
	PLAYABLE, NO_STREAMING_CONFIG
}
