// Stand-in replacement of the Haxe 3 Java runtime, written for this project: a method bound to its object (or a static method of a Class).
package haxe.lang;

import haxe.root.Array;

public class Closure extends Function {
	public final Object target;
	public final String field;

	public Closure(Object target, String field) {
		super(-1, 0);
		this.target = target;
		this.field = field;
	}

	@Override
	public Object __hx_invokeDynamic(Array args) {
		return Runtime.callField(target, field, args == null ? new Array<Object>() : args);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Closure && ((Closure) o).target == target && ((Closure) o).field.equals(field);
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(target) * 31 + field.hashCode();
	}

	@Override
	public String toString() {
		return "#function:" + field;
	}
}
