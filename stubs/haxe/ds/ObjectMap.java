// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe map with object keys.
package haxe.ds;

import haxe.IMap;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ObjectMap<K, V> extends HxObject implements IMap<K, V> {
	/**
	 * Keys come back in insertion order, not in the hash table order of Haxe's own ObjectMap.
	 */
	private final LinkedHashMap<K, V> h = new LinkedHashMap<>();

	public ObjectMap() {
	}

	public void set(K k, V v) {
		h.put(k, v);
	}

	public V get(K k) {
		return h.get(k);
	}

	public boolean exists(K k) {
		return h.containsKey(k);
	}

	public boolean remove(K k) {
		if (!h.containsKey(k)) return false;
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
