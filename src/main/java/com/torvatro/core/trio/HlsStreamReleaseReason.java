/*
 * Four reasons for releasing an HLS stream: three user actions or a streaming error.
 */
package com.torvatro.core.trio;

public enum HlsStreamReleaseReason {
	USER_REQUESTED, USER_REQUESTED_AUDIO_CHANGE, USER_RESTARTED, STREAMING_ERROR;
}
