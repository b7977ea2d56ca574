/*
 * create() returns a new AlternateAudioSettingsGet with no fields set.
 */
package com.torvatro.core.trio;

public class AlternateAudioSettingsGet extends TrioObject {
	public static AlternateAudioSettingsGet create() {
		return new AlternateAudioSettingsGet();
	}
}
