package com.torvatro.core.trio;

/** Stores a body's parental settings: 80 body id, 2526 the PIN that allows it, 2527 the ParentalSettings. */
public class ParentalSettingsStore extends TrioObject {
	public static ParentalSettingsStore create() {
		return new ParentalSettingsStore();
	}
}
