// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe map with Int keys.
package haxe.ds;

import haxe.IMap;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IntMap<T> extends HxObject implements IMap<Integer, T> {
	/**
	 * Keys come back in insertion order; Haxe's own IntMap hands them out in its hash table's
	 * order.
	 */
	private final LinkedHashMap<Integer, T> h = new LinkedHashMap<>();

	public IntMap() {
	}

	@Override
	public void set(Integer k, T v) {
		h.put(k, v);
	}

	@Override
	public T get(Integer k) {
		return h.get(k);
	}

	@Override
	public boolean exists(Integer k) {
		return h.containsKey(k);
	}

	@Override
	public boolean remove(Integer k) {
		if (!h.containsKey(k)) return false;
		h.remove(k);
		return true;
	}

	public Iter<Integer> keys() {
		return new Iter<>(new ArrayList<>(h.keySet()).iterator());
	}

	public Iter<T> iterator() {
		return new Iter<>(new ArrayList<>(h.values()).iterator());
	}

	@Override
	public String toString() {
		return MapText.of(this);
	}
}
