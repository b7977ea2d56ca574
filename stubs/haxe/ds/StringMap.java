// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe map with String keys.
package haxe.ds;

import haxe.IMap;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StringMap<T> extends HxObject implements IMap<String, T> {
	/**
	 * Keys come back in insertion order, not in the hash table order of Haxe's own StringMap.
	 */
	private LinkedHashMap<String, T> h;

	public StringMap() {
		__hx_ctor_haxe_ds_StringMap(this);
	}

	public StringMap(EmptyObject empty) {
	}

	public static <V> void __hx_ctor_haxe_ds_StringMap(StringMap<V> instance) {
		instance.h = new LinkedHashMap<>();
	}

	private LinkedHashMap<String, T> h() {
		if (h == null) h = new LinkedHashMap<>();
		return h;
	}

	public void set(String k, T v) {
		h().put(k, v);
	}

	public T get(String k) {
		return h().get(k);
	}

	public boolean exists(String k) {
		return h().containsKey(k);
	}

	public boolean remove(String k) {
		if (!h().containsKey(k)) return false;
		h.remove(k);
		return true;
	}

	public Iter<String> keys() {
		return new Iter<>(new ArrayList<>(h().keySet()).iterator());
	}

	public Iter<T> iterator() {
		return new Iter<>(new ArrayList<>(h().values()).iterator());
	}

	@Override
	public String toString() {
		return MapText.of(this);
	}
}
