// Stand-in replacement of the Haxe 3 Java runtime, written for this project: carries a thrown non-Throwable value.
package haxe.lang;

import haxe.root.Std;

public class HaxeException extends RuntimeException {
	public Object obj;

	public HaxeException(Object obj) {
		super(obj instanceof Throwable ? (Throwable) obj : null);
		this.obj = obj;
	}

	public static RuntimeException wrap(Object obj) {
		if (obj instanceof RuntimeException) return (RuntimeException) obj;
		return new HaxeException(obj);
	}

	@Override
	public String getMessage() {
		return Std.string(obj);
	}

	@Override
	public String toString() {
		return "HaxeException: " + Std.string(obj);
	}
}
