package com.torvatro.core.trio;

import haxe.ds.IntMap;
import haxe.ds.StringMap;
import haxe.lang.HaxeException;

/**
 * Conversions between a Trio enum's index (its Java ordinal), its wire number (the *Utils gNumbers
 * table, by index) and its wire name (the constant in lowerCamelCase).
 */
public final class TrioHelpers {
	private TrioHelpers() {
	}

	public static int enumNumberFromIndex(int index, int[] numbers) {
		if (index < 0 || index >= numbers.length) throw HaxeException.wrap("Trio enum index out of range: " + index);
		return numbers[index];
	}

	/** The name for number, or null when the table has none. */
	public static String enumNameFromNumber(int number, IntMap<String> numberToName) {
		return numberToName.get(number);
	}

	public static int enumIndexFromNumber(int number, int[] numbers, String error) {
		for (int i = 0; i < numbers.length; i++) {
			if (numbers[i] == number) return i;
		}
		throw HaxeException.wrap(error + number);
	}

	public static int enumNumberFromName(String name, StringMap<Integer> nameToNumber, String error) {
		Integer n = name == null ? null : nameToNumber.get(name);
		if (n == null) throw HaxeException.wrap(error + name);
		return n;
	}

	/** The wire name of an enum constant: IN_PROGRESS gives "inProgress", CC1 gives "cc1". */
	static String trioName(String constant) {
		StringBuilder sb = new StringBuilder();
		for (String part : constant.toLowerCase().split("_")) {
			if (part.isEmpty()) continue;
			sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
		}
		return sb.toString();
	}

	/** A gNumberToName table: each constant's number mapped to its wire name. */
	static IntMap<String> numberToName(java.lang.Enum<?>[] values, int[] numbers) {
		IntMap<String> m = new IntMap<>();
		for (int i = 0; i < values.length; i++) m.set(numbers[i], trioName(values[i].name()));
		return m;
	}

	/** A gNameToNumber table: each constant's wire name mapped to its number. */
	static StringMap<Integer> nameToNumber(java.lang.Enum<?>[] values, int[] numbers) {
		StringMap<Integer> m = new StringMap<>();
		for (int i = 0; i < values.length; i++) m.set(trioName(values[i].name()), numbers[i]);
		return m;
	}
}
