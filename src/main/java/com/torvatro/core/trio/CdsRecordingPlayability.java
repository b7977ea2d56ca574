/*
 * Four playability states; every state other than PLAYABLE is a DOWNLOADING_ state.
 */
package com.torvatro.core.trio;

public enum CdsRecordingPlayability {
	PLAYABLE, DOWNLOADING_PLAYABLE, DOWNLOADING_INSUFFICIENT_DATA, DOWNLOADING_TOO_SLOW;
}
