/*
 * A request to get parental settings; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class ParentalSettingsGet extends TrioObject {
	public static ParentalSettingsGet create() {
		return new ParentalSettingsGet();
	}
}
