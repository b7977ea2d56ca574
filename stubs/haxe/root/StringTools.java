// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe StringTools (urlEncode).
package haxe.root;

import java.nio.charset.StandardCharsets;

public final class StringTools {
	private StringTools() {}

	public static String urlEncode(String s) {
		StringBuilder sb = new StringBuilder();
		for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xFF;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '~') sb.append((char) c);
			else sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16))).append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
		}
		return sb.toString();
	}
}
