package com.torvatro.core.trio;

/** Wire numbers of UiDeviceType, by constant index. */
public final class UiDeviceTypeUtils {
	public static final int[] gNumbers = {1, 2, 3, 4};

	private UiDeviceTypeUtils() {
	}
}
