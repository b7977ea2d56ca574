// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe map with enum-value keys, ordered by constructor index then parameters.
package haxe.ds;

import haxe.IMap;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import haxe.lang.ParamEnum;
import haxe.lang.Runtime;
import haxe.root.Type;
import java.util.ArrayList;
import java.util.TreeMap;

public class EnumValueMap<K, V> extends HxObject implements IMap<K, V> {
	private final TreeMap<K, V> h = new TreeMap<>(EnumValueMap::compareKeys);

	public EnumValueMap() {
	}

	static int compareKeys(Object a, Object b) {
		if (a == b) return 0;
		if (a.getClass() != b.getClass()) return a.getClass().getName().compareTo(b.getClass().getName());
		int c = Integer.compare(Type.enumIndex(a), Type.enumIndex(b));
		if (c != 0 || !(a instanceof ParamEnum)) return c;
		Object[] p = ((ParamEnum) a).params, q = ((ParamEnum) b).params;
		int np = p == null ? 0 : p.length, nq = q == null ? 0 : q.length;
		if (np != nq) return Integer.compare(np, nq);
		for (int i = 0; i < np; i++) {
			c = compareParam(p[i], q[i]);
			if (c != 0) return c;
		}
		return 0;
	}

	private static int compareParam(Object a, Object b) {
		if (Runtime.eq(a, b)) return 0;
		if (a == null) return -1;
		if (b == null) return 1;
		if ((a instanceof Enum || a instanceof haxe.lang.Enum) && (b instanceof Enum || b instanceof haxe.lang.Enum)) return compareKeys(a, b);
		if ((a instanceof Number && b instanceof Number) || (a instanceof String && b instanceof String) || (a instanceof Boolean && b instanceof Boolean)) return Runtime.compare(a, b);
		if (a.equals(b)) return 0;
		// Parameters that are unequal and of no kind handled above fall back to identity hash and
		// then class name, so two distinct arrays never compare equal. Haxe's own map compares
		// array parameters element by element.
		int c = Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
		return c != 0 ? c : a.getClass().getName().compareTo(b.getClass().getName());
	}

	public void set(K k, V v) {
		h.put(k, v);
	}

	public V get(K k) {
		return k == null ? null : h.get(k);
	}

	public boolean exists(K k) {
		return k != null && h.containsKey(k);
	}

	public boolean remove(K k) {
		if (!exists(k)) return false;
		h.remove(k);
		return true;
	}

	public Iter<K> keys() {
		return new Iter<>(new ArrayList<>(h.keySet()).iterator());
	}

	public Iter<V> iterator() {
		return new Iter<>(new ArrayList<>(h.values()).iterator());
	}

	@Override
	public String toString() {
		return MapText.of(this);
	}
}
