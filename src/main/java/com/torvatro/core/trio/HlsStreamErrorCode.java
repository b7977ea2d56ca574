package com.torvatro.core.trio;

/** A transcoder HLS stream error; its wire number (HlsStreamErrorCodeUtils) is the HTTP status it comes with. */
public enum HlsStreamErrorCode {
	NOT_ENOUGH_DATA, CLIENT_LIMIT_EXCEEDED, CONTENT_PROTECTED, TUNER_UNAVAILABLE;
}
