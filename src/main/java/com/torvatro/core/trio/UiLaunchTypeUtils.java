package com.torvatro.core.trio;

/** Wire numbers of UiLaunchType, by constant index. */
public final class UiLaunchTypeUtils {
	public static final int[] gNumbers = {1, 2};

	private UiLaunchTypeUtils() {
	}
}
