/*
 * Builds two lookup tables for UiLaunchPoint from gNumbers, matched by ordinal: number to wire
 * name and wire name to number. For example, 10 pairs with "contentDetails", so reordering the
 * enum or the array changes the numbers sent.
 */
package com.torvatro.core.trio;

import haxe.ds.IntMap;
import haxe.ds.StringMap;

/** Wire numbers and names of UiLaunchPoint, by constant index. */
public final class UiLaunchPointUtils {
	public static final int[] gNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	public static final IntMap<String> gNumberToName = TrioHelpers.numberToName(UiLaunchPoint.values(), gNumbers);
	public static final StringMap<Integer> gNameToNumber = TrioHelpers.nameToNumber(UiLaunchPoint.values(), gNumbers);

	private UiLaunchPointUtils() {
	}
}
