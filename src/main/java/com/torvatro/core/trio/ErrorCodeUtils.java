package com.torvatro.core.trio;

import haxe.ds.IntMap;

/** Wire numbers and names of ErrorCode, by constant index. */
public final class ErrorCodeUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(ErrorCode.values(), gNumbers);

	private ErrorCodeUtils() {
	}
}
