package com.torvatro.uimodels.stream;

/** What a streaming session switches to: a channel or an offer. */
public enum StreamingContentType {
	CHANNEL, OFFER
}
