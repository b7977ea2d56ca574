package com.torvatro.uimodels.tracker;

/** Why a watch session ended, as the player models record it for analytics and HLS release. */
public enum TivoTrackerSessionEndReason {
	ENDED_BY_USER,
	ENDED_BY_USER_IN_BUFFERING_STATE,
	ENDED_BY_USER_IN_ERROR_STATE,
	ENDED_BY_EAS_MESSAGE,
	ENDED_BY_TIMER,
	END_OF_CONTENT,
	SWITCH_CHANNEL_REQUESTED,
	BIT_RATE_CHANGED,
	AUDIO_TRACK_CHANGED,
	TEXT_TRACK_CHANGED,
	LOST_NETWORK,
	NETWORK_CHANGED,
	VIDEOPLAYER_ERROR
}
