// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Int64 parsing from a decimal string.
package haxe._Int64;

import haxe.lang.HaxeException;

public final class Int64_Impl_ {
	private Int64_Impl_() {}

	public static long parseString(String s) {
		String t = s.trim();
		boolean neg = t.startsWith("-");
		int i = neg ? 1 : 0;
		if (i >= t.length()) throw HaxeException.wrap("NumberFormatError: empty string");
		long v = 0;
		for (; i < t.length(); i++) {
			int d = t.charAt(i) - '0';
			if (d < 0 || d > 9) throw HaxeException.wrap("NumberFormatError: Invalid character '" + t.charAt(i) + "'");
			try {
				v = Math.addExact(Math.multiplyExact(v, 10), neg ? -d : d);
			} catch (ArithmeticException e) {
				throw HaxeException.wrap("NumberFormatError: Overflow");
			}
		}
		return v;
	}
}
