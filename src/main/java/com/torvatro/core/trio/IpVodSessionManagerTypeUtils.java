package com.torvatro.core.trio;

/** Wire numbers of IpVodSessionManagerType, by constant index. */
public final class IpVodSessionManagerTypeUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6, 7};

	private IpVodSessionManagerTypeUtils() {
	}
}
