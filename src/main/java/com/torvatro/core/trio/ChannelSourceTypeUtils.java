/*
 * Builds two lookup tables for ChannelSourceType, one from number to name and one from name to
 * number. Both come from values() and gNumbers, whose entries line up with the constants in
 * declaration order (CABLE, IP_STREAM).
 */
package com.torvatro.core.trio;

import haxe.ds.IntMap;
import haxe.ds.StringMap;

/** Wire numbers and names of ChannelSourceType, by constant index. */
public final class ChannelSourceTypeUtils {
	public static final int[] gNumbers = {1, 2};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(ChannelSourceType.values(), gNumbers);
	public static final StringMap<Integer> gNameToNumber = TrioHelpers.nameToNumber(ChannelSourceType.values(), gNumbers);

	private ChannelSourceTypeUtils() {
	}
}
