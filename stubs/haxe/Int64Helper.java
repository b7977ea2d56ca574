// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Float to Int64 conversion.
package haxe;

import haxe.lang.HaxeException;

public final class Int64Helper {
	private Int64Helper() {}

	public static long fromFloat(double f) {
		if (Double.isNaN(f) || Double.isInfinite(f)) throw HaxeException.wrap("Number is NaN or Infinite");
		if (Math.abs(f) >= 9007199254740992.0) throw HaxeException.wrap("Conversion overflow");
		return (long) f;
	}
}
