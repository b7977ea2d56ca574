// Stand-in replacement of the Haxe 3 Java runtime, written for this project: common interface of the Haxe maps.
package haxe;

import haxe.lang.Iter;

public interface IMap<K, V> {
	V get(K k);

	void set(K k, V v);

	boolean exists(K k);

	boolean remove(K k);

	Iter<K> keys();

	Iter<V> iterator();
}
