package com.torvatro.core.trio;

/** Wire numbers of HlsStreamErrorCode, by constant index. */
public final class HlsStreamErrorCodeUtils {
	public static final int[] gNumbers = {408, 429, 403, 503};

	private HlsStreamErrorCodeUtils() {
	}
}
