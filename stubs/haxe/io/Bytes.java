// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Bytes over a byte[].
package haxe.io;

import haxe.lang.HxObject;
import java.nio.charset.StandardCharsets;

public class Bytes extends HxObject {
	public final int length;
	public final byte[] b;

	private Bytes(byte[] b) {
		this.b = b;
		this.length = b.length;
	}

	public static Bytes ofString(String s) {
		return new Bytes(s.getBytes(StandardCharsets.UTF_8));
	}

	public static Bytes ofData(byte[] b) {
		return new Bytes(b);
	}

	public String getString(int pos, int len) {
		if (pos < 0 || len < 0 || pos + len > length) throw new IndexOutOfBoundsException("Bytes.getString(" + pos + "," + len + ") of " + length);
		return new String(b, pos, len, StandardCharsets.UTF_8);
	}
}
