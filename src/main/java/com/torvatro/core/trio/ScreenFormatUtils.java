package com.torvatro.core.trio;

/** Wire numbers of ScreenFormat, by constant index. */
public final class ScreenFormatUtils {
	public static final int[] gNumbers = {1, 2};

	private ScreenFormatUtils() {
	}
}
