// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe function value with (double, Object) argument slots.
package haxe.lang;

import haxe.root.Array;

public class Function {
	public final int __hx_arity;
	public final int __hx_type;

	public Function(int arity, int type) {
		this.__hx_arity = arity;
		this.__hx_type = type;
	}

	static Object arg(double d, Object o) {
		return o == Runtime.undefined ? (Object) Double.valueOf(d) : o;
	}

	private RuntimeException badArity(int n) {
		return HaxeException.wrap(getClass().getName() + " (arity " + __hx_arity + ") called with " + n + " arguments");
	}

	/**
	 * Only zero to three arguments are dispatched and a longer list throws in this stub, while the
	 * Haxe Java runtime's Function also has invoke methods for longer argument lists.
	 */
	public Object __hx_invokeDynamic(Array args) {
		int n = args == null ? 0 : args.length;
		switch (n) {
			case 0: return __hx_invoke0_o();
			case 1: return __hx_invoke1_o(0.0, args.__get(0));
			case 2: return __hx_invoke2_o(0.0, args.__get(0), 0.0, args.__get(1));
			case 3: return __hx_invoke3_o(0.0, args.__get(0), 0.0, args.__get(1), 0.0, args.__get(2));
			default: throw badArity(n);
		}
	}

	public Object __hx_invoke0_o() {
		if (__hx_type == 1) return __hx_invoke0_f();
		if (__hx_arity < 0) return __hx_invokeDynamic(new Array<Object>());
		throw badArity(0);
	}

	public Object __hx_invoke1_o(double d1, Object o1) {
		if (__hx_type == 1) return __hx_invoke1_f(d1, o1);
		if (__hx_arity < 0) return __hx_invokeDynamic(new Array<Object>(new Object[]{arg(d1, o1)}));
		throw badArity(1);
	}

	public Object __hx_invoke2_o(double d1, Object o1, double d2, Object o2) {
		if (__hx_type == 1) return __hx_invoke2_f(d1, o1, d2, o2);
		if (__hx_arity < 0) return __hx_invokeDynamic(new Array<Object>(new Object[]{arg(d1, o1), arg(d2, o2)}));
		throw badArity(2);
	}

	public Object __hx_invoke3_o(double d1, Object o1, double d2, Object o2, double d3, Object o3) {
		if (__hx_type == 1) return __hx_invoke3_f(d1, o1, d2, o2, d3, o3);
		if (__hx_arity < 0) return __hx_invokeDynamic(new Array<Object>(new Object[]{arg(d1, o1), arg(d2, o2), arg(d3, o3)}));
		throw badArity(3);
	}

	public double __hx_invoke0_f() {
		if (__hx_type == 1) throw badArity(0);
		return Runtime.toDouble(__hx_invoke0_o());
	}

	public double __hx_invoke1_f(double d1, Object o1) {
		if (__hx_type == 1) throw badArity(1);
		return Runtime.toDouble(__hx_invoke1_o(d1, o1));
	}

	public double __hx_invoke2_f(double d1, Object o1, double d2, Object o2) {
		if (__hx_type == 1) throw badArity(2);
		return Runtime.toDouble(__hx_invoke2_o(d1, o1, d2, o2));
	}

	public double __hx_invoke3_f(double d1, Object o1, double d2, Object o2, double d3, Object o3) {
		if (__hx_type == 1) throw badArity(3);
		return Runtime.toDouble(__hx_invoke3_o(d1, o1, d2, o2, d3, o3));
	}
}
