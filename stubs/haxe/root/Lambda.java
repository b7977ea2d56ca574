// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Lambda over Arrays, Lists, maps and iterables.
package haxe.root;

import haxe.IMap;
import haxe.lang.Function;
import haxe.lang.Runtime;

public final class Lambda {
	private Lambda() {}

	@SuppressWarnings("unchecked")
	static java.util.Iterator<Object> iter(Object it) {
		if (it instanceof Array) return ((Array<Object>) it).iterator();
		if (it instanceof List) return ((List<Object>) it).iterator();
		if (it instanceof IMap) return (java.util.Iterator<Object>) ((IMap<Object, Object>) it).iterator();
		if (it instanceof Iterable) return ((Iterable<Object>) it).iterator();
		if (it instanceof java.util.Iterator) return (java.util.Iterator<Object>) it;
		Object hx = Runtime.callField(it, "iterator", null);
		return new java.util.Iterator<Object>() {
			public boolean hasNext() { return Runtime.toBool(Runtime.callField(hx, "hasNext", null)); }
			public Object next() { return Runtime.callField(hx, "next", null); }
		};
	}

	private static boolean test(Function f, Object x) {
		return Runtime.toBool(f.__hx_invoke1_o(0.0, x));
	}

	public static Object find(Object it, Function f) {
		for (java.util.Iterator<Object> i = iter(it); i.hasNext(); ) {
			Object x = i.next();
			if (test(f, x)) return x;
		}
		return null;
	}

	public static boolean has(Object it, Object elt) {
		for (java.util.Iterator<Object> i = iter(it); i.hasNext(); ) if (Runtime.eq(i.next(), elt)) return true;
		return false;
	}

	public static int indexOf(Object it, Object v) {
		int n = 0;
		for (java.util.Iterator<Object> i = iter(it); i.hasNext(); n++) if (Runtime.eq(i.next(), v)) return n;
		return -1;
	}

	public static int count(Object it, Function pred) {
		int n = 0;
		for (java.util.Iterator<Object> i = iter(it); i.hasNext(); ) {
			Object x = i.next();
			if (pred == null || test(pred, x)) n++;
		}
		return n;
	}

	public static boolean empty(Object it) {
		return !iter(it).hasNext();
	}

	public static boolean exists(Object it, Function f) {
		for (java.util.Iterator<Object> i = iter(it); i.hasNext(); ) if (test(f, i.next())) return true;
		return false;
	}

	public static List<Object> filter(Object it, Function f) {
		List<Object> out = new List<>();
		for (java.util.Iterator<Object> i = iter(it); i.hasNext(); ) {
			Object x = i.next();
			if (test(f, x)) out.add(x);
		}
		return out;
	}
}
