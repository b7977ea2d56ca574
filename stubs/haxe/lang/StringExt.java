// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe String methods on Java strings.
package haxe.lang;

import haxe.root.Array;

public final class StringExt {
	private StringExt() {}

	public static String substr(String s, int pos, Object len) {
		int n = s.length();
		int l = len == null ? n : Runtime.toInt(len);
		if (pos < 0) {
			pos += n;
			if (pos < 0) pos = 0;
		} else if (l < 0) {
			l = n + l - pos;
		}
		if (pos >= n || l <= 0) return "";
		return s.substring(pos, Math.min(n, pos + l));
	}

	public static String substring(String s, int start, Object end) {
		int n = s.length();
		int e = end == null ? n : Runtime.toInt(end);
		if (start < 0) start = 0;
		if (e < 0) e = 0;
		if (start > n) start = n;
		if (e > n) e = n;
		return start <= e ? s.substring(start, e) : s.substring(e, start);
	}

	public static int indexOf(String s, String sub, Object startIndex) {
		int from = startIndex == null ? 0 : Runtime.toInt(startIndex);
		return s.indexOf(sub, Math.max(0, from));
	}

	public static int lastIndexOf(String s, String sub, Object startIndex) {
		if (startIndex == null) return s.lastIndexOf(sub);
		int from = Runtime.toInt(startIndex);
		return from < 0 ? -1 : s.lastIndexOf(sub, from);
	}

	public static Array<String> split(String s, String delimiter) {
		Array<String> out = new Array<>();
		if (delimiter.isEmpty()) {
			for (int i = 0; i < s.length(); i++) out.push(s.substring(i, i + 1));
			return out;
		}
		int start = 0, at;
		while ((at = s.indexOf(delimiter, start)) >= 0) {
			out.push(s.substring(start, at));
			start = at + delimiter.length();
		}
		out.push(s.substring(start));
		return out;
	}
}
