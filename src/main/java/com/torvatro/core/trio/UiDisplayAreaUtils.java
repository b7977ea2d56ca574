package com.torvatro.core.trio;

import haxe.ds.IntMap;

/** Wire numbers and names of UiDisplayArea, by constant index. */
public final class UiDisplayAreaUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6, 7};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(UiDisplayArea.values(), gNumbers);

	private UiDisplayAreaUtils() {
	}
}
