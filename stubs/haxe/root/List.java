// Stand-in replacement of the Haxe 3 Java runtime, written for this project: the Haxe linked List, nodes being [item, next] arrays.
package haxe.root;

import haxe.lang.HxObject;
import haxe.lang.Iter;
import haxe.lang.Runtime;

public class List<T> extends HxObject {
	public Array<Object> h;
	public Array<Object> q;
	public int length;

	public List() {
	}

	public void add(T item) {
		Array<Object> node = new Array<>(new Object[]{item, null});
		if (h == null) h = node;
		else q.__set(1, node);
		q = node;
		length++;
	}

	public void push(T item) {
		Array<Object> node = new Array<>(new Object[]{item, h});
		h = node;
		if (q == null) q = node;
		length++;
	}

	@SuppressWarnings("unchecked")
	public T first() {
		return h == null ? null : (T) h.__get(0);
	}

	@SuppressWarnings("unchecked")
	public boolean remove(T v) {
		Array<Object> prev = null, node = h;
		while (node != null) {
			Array<Object> next = (Array<Object>) node.__get(1);
			if (Runtime.eq(node.__get(0), v)) {
				if (prev == null) h = next;
				else prev.__set(1, next);
				if (q == node) q = prev;
				length--;
				return true;
			}
			prev = node;
			node = next;
		}
		return false;
	}

	public void clear() {
		h = null;
		q = null;
		length = 0;
	}

	@SuppressWarnings("unchecked")
	public Iter<T> iterator() {
		// The iterator is a snapshot of the items, unlike Haxe's List iterator, which follows the
		// live node links, so items added or removed during iteration are not seen here.
		java.util.ArrayList<T> items = new java.util.ArrayList<>(length);
		for (Array<Object> node = h; node != null; node = (Array<Object>) node.__get(1)) items.add((T) node.__get(0));
		return new Iter<>(items.iterator());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (java.util.Iterator<T> it = iterator(); it.hasNext(); ) {
			sb.append(Std.string(it.next()));
			if (it.hasNext()) sb.append(", ");
		}
		return sb.append('}').toString();
	}
}
