// Stand-in replacement of the Haxe 3 Java runtime, written for this project: the value thrown when input ends.
package haxe.io;

import haxe.lang.HxObject;

public class Eof extends HxObject {
	public Eof() {
	}

	@Override
	public String toString() {
		return "Eof";
	}
}
