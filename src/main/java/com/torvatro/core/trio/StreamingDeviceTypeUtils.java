package com.torvatro.core.trio;

import haxe.ds.IntMap;

/** Wire numbers and names of StreamingDeviceType, by constant index. */
public final class StreamingDeviceTypeUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(StreamingDeviceType.values(), gNumbers);

	private StreamingDeviceTypeUtils() {
	}
}
