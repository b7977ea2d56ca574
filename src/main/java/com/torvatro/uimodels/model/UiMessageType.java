package com.torvatro.uimodels.model;

/**
 * Which wording the screens use for a device: the DVR household's messages, or the standalone
 * ones of an account that has no DVR (a streamer signed in with its own body id).
 */
public enum UiMessageType {
	DEFAULT,
	NON_TIVO
}
