// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe StringBuf.
package haxe.root;

import haxe.lang.HxObject;

public class StringBuf extends HxObject {
	private final StringBuilder b = new StringBuilder();

	public StringBuf() {
	}

	public void add(Object x) {
		b.append(Std.string(x));
	}

	@Override
	public String toString() {
		return b.toString();
	}
}
