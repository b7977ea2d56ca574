package com.torvatro.core.trio;

import haxe.ds.IntMap;

/** Wire numbers and names of DigitalCaptionSource, by constant index. */
public final class DigitalCaptionSourceUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(DigitalCaptionSource.values(), gNumbers);

	private DigitalCaptionSourceUtils() {
	}
}
