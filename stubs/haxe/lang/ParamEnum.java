// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe enum value with constructor parameters.
package haxe.lang;

import haxe.root.Std;
import haxe.root.Type;

public abstract class ParamEnum extends Enum {
	public final Object[] params;

	public ParamEnum(int index, Object[] params) {
		super(index);
		this.params = params;
	}

	@Override
	public String toString() {
		if (params == null || params.length == 0) return getTag();
		StringBuilder sb = new StringBuilder(getTag()).append('(');
		for (int i = 0; i < params.length; i++) {
			if (i > 0) sb.append(',');
			sb.append(Std.string(params[i]));
		}
		return sb.append(')').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o == this || (o instanceof ParamEnum && Type.enumEq(this, o));
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode() * 31 + index;
		if (params != null) for (Object p : params) h = h * 31 + (p == null ? 0 : p instanceof Number ? Double.hashCode(((Number) p).doubleValue()) : p.hashCode());
		return h;
	}
}
