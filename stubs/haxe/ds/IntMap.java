// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe map with Int keys.
package haxe.ds;

import haxe.IMap;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IntMap<T> extends HxObject implements IMap<Integer, T> {
	private final LinkedHashMap<Integer, T> h = new LinkedHashMap<>();

	public IntMap() {
	}

	public void set(int k, T v) {
		h.put(k, v);
	}

	public T get(int k) {
		return h.get(k);
	}

	public boolean exists(int k) {
		return h.containsKey(k);
	}

	public boolean remove(int k) {
		if (!h.containsKey(k)) return false;
		h.remove(k);
		return true;
	}

	@Override
	public void set(Integer k, T v) {
		set(k.intValue(), v);
	}

	@Override
	public T get(Integer k) {
		return get(k.intValue());
	}

	@Override
	public boolean exists(Integer k) {
		return exists(k.intValue());
	}

	@Override
	public boolean remove(Integer k) {
		return remove(k.intValue());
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
