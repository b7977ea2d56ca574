package com.torvatro.uimodels.model.guide;

/**
 * Which channels the guide lists; STREAMABLE_CHANNELS searches with the transcoder's header.
 */
public enum GuideChannelFilterType {
	ALL_CHANNELS,
	RECEIVED_CHANNELS,
	FAVORITE_CHANNELS,
	STREAMABLE_CHANNELS,
	LIVE_TV_APP_CHANNELS
}
