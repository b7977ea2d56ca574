// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Reflect (makeVarArgs).
package haxe.root;

import haxe.lang.Function;

public final class Reflect {
	private Reflect() {}

	public static Function makeVarArgs(Function f) {
		return new Function(-1, 0) {
			@Override
			public Object __hx_invokeDynamic(Array args) {
				return f.__hx_invoke1_o(0.0, args == null ? new Array<Object>() : args);
			}
		};
	}
}
