package com.torvatro.core.trio;

/** Wire numbers of SessionManagerType, by constant index. */
public final class SessionManagerTypeUtils {
	public static final int[] gNumbers = {1, 2};

	private SessionManagerTypeUtils() {
	}
}
