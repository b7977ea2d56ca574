package com.torvatro.core.trio;

import haxe.ds.IntMap;

/** Wire numbers and names of AnalogCaptionSource, by constant index. */
public final class AnalogCaptionSourceUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(AnalogCaptionSource.values(), gNumbers);

	private AnalogCaptionSourceUtils() {
	}
}
