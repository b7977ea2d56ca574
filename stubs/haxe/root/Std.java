// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Std (string, parseInt, random).
package haxe.root;

import haxe.lang.Runtime;

public final class Std {
	private static final java.util.Random random = new java.util.Random();

	private Std() {}

	public static String string(Object o) {
		return o == null ? "null" : Runtime.toString(o);
	}

	public static Integer parseInt(String s) {
		if (s == null) return null;
		int i = 0, n = s.length();
		while (i < n && Character.isWhitespace(s.charAt(i))) i++;
		boolean neg = false;
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+')) neg = s.charAt(i++) == '-';
		int radix = 10;
		if (i + 1 < n && s.charAt(i) == '0' && (s.charAt(i + 1) == 'x' || s.charAt(i + 1) == 'X')) {
			radix = 16;
			i += 2;
		}
		long v = 0;
		int start = i;
		for (; i < n; i++) {
			int d = Character.digit(s.charAt(i), radix);
			if (d < 0) break;
			v = v * radix + d;
			if (v > 0xFFFFFFFFL) break;
		}
		if (i == start) return null;
		return (int) (neg ? -v : v);
	}

	public static int random(int x) {
		return x <= 0 ? 0 : random.nextInt(x);
	}
}
