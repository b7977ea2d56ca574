/*
 * create() returns a new ClosedCaptionSettingsGet with no fields set.
 */
package com.torvatro.core.trio;

public class ClosedCaptionSettingsGet extends TrioObject {
	public static ClosedCaptionSettingsGet create() {
		return new ClosedCaptionSettingsGet();
	}
}
