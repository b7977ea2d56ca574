// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe iterator (hasNext/next) over a Java iterator.
package haxe.lang;

import haxe.root.Array;

public final class Iter<T> extends HxObject implements java.util.Iterator<T> {
	private final java.util.Iterator<T> it;

	public Iter(java.util.Iterator<T> it) {
		this.it = it;
	}

	@Override
	public boolean hasNext() {
		return it.hasNext();
	}

	@Override
	public T next() {
		return it.next();
	}

	@Override
	public Object __hx_invokeField(String field, Array<Object> dynargs) {
		switch (field) {
			case "hasNext": return hasNext();
			case "next": return next();
			default: return super.__hx_invokeField(field, dynargs);
		}
	}
}
