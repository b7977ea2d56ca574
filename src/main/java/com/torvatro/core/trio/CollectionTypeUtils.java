package com.torvatro.core.trio;

import haxe.ds.IntMap;

/** Wire numbers and names of CollectionType, by constant index. */
public final class CollectionTypeUtils {
	public static final int[] gNumbers = {1, 2, 3};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(CollectionType.values(), gNumbers);

	private CollectionTypeUtils() {
	}
}
