/*
 * Parental settings, which ParentalSettingsStore carries in 2527; create sets no fields.
 */
package com.torvatro.core.trio;

public class ParentalSettings extends TrioObject {
	public static ParentalSettings create() {
		return new ParentalSettings();
	}
}
