package com.torvatro.core.trio;

/** Wire numbers of ParentalControlsState, by constant index. */
public final class ParentalControlsStateUtils {
	public static final int[] gNumbers = {1, 2, 3, 4};

	private ParentalControlsStateUtils() {
	}
}
