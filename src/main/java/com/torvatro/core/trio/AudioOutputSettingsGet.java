/*
 * create() returns a new AudioOutputSettingsGet with no fields set.
 */
package com.torvatro.core.trio;

public class AudioOutputSettingsGet extends TrioObject {
	public static AudioOutputSettingsGet create() {
		return new AudioOutputSettingsGet();
	}
}
