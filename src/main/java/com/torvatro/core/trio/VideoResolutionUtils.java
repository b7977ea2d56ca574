package com.torvatro.core.trio;

/** Wire numbers of VideoResolution, by constant index. */
public final class VideoResolutionUtils {
	public static final int[] gNumbers = {1, 2, 3};

	private VideoResolutionUtils() {
	}
}
