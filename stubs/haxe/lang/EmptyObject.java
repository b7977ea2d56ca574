// Stand-in replacement of the Haxe 3 Java runtime, written for this project: marker argument of constructors that skip their body.
package haxe.lang;

public enum EmptyObject {
	EMPTY
}
