// Stand-in replacement of the Haxe 3 Java runtime, written for this project: the Haxe Array, a growable list with a public length.
package haxe.root;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import haxe.lang.Runtime;

public class Array<T> extends HxObject {
	public int length;
	private Object[] a;

	public Array() {
		a = new Object[4];
	}

	public Array(T[] items) {
		a = items.getClass() == Object[].class ? items : java.util.Arrays.copyOf(items, items.length, Object[].class);
		length = items.length;
	}

	private void grow(int min) {
		if (min > a.length) a = java.util.Arrays.copyOf(a, Math.max(min, a.length * 2 + 4));
	}

	@SuppressWarnings("unchecked")
	public T __get(int i) {
		return i < 0 || i >= length ? null : (T) a[i];
	}

	public T __set(int i, T v) {
		if (i < 0) throw new ArrayIndexOutOfBoundsException(i);
		if (i >= length) {
			grow(i + 1);
			length = i + 1;
		}
		a[i] = v;
		return v;
	}

	public int push(T v) {
		grow(length + 1);
		a[length++] = v;
		return length;
	}

	@SuppressWarnings("unchecked")
	public T pop() {
		if (length == 0) return null;
		T v = (T) a[--length];
		a[length] = null;
		return v;
	}

	public int indexOf(T v, Object fromIndex) {
		int i = fromIndex == null ? 0 : Runtime.toInt(fromIndex);
		if (i < 0) i = Math.max(0, length + i);
		for (; i < length; i++) if (Runtime.eq(a[i], v)) return i;
		return -1;
	}

	public boolean remove(T v) {
		int i = indexOf(v, null);
		if (i < 0) return false;
		System.arraycopy(a, i + 1, a, i, length - i - 1);
		a[--length] = null;
		return true;
	}

	public Array<T> copy() {
		Array<T> c = new Array<>();
		c.a = java.util.Arrays.copyOf(a, Math.max(length, 4));
		c.length = length;
		return c;
	}

	public Array<T> concat(Array<T> other) {
		Array<T> c = copy();
		c.grow(length + other.length);
		System.arraycopy(other.a, 0, c.a, length, other.length);
		c.length = length + other.length;
		return c;
	}

	public Array<T> splice(int pos, int len) {
		if (pos < 0) pos = Math.max(0, length + pos);
		if (pos > length) pos = length;
		if (len < 0) len = 0;
		if (pos + len > length) len = length - pos;
		Array<T> removed = new Array<>();
		removed.grow(len);
		System.arraycopy(a, pos, removed.a, 0, len);
		removed.length = len;
		System.arraycopy(a, pos + len, a, pos, length - pos - len);
		for (int i = length - len; i < length; i++) a[i] = null;
		length -= len;
		return removed;
	}

	public void insert(int pos, T v) {
		if (pos < 0) pos = Math.max(0, length + pos);
		if (pos > length) pos = length;
		grow(length + 1);
		System.arraycopy(a, pos, a, pos + 1, length - pos);
		a[pos] = v;
		length++;
	}

	public void sort(Function cmp) {
		mergeSort(a, java.util.Arrays.copyOf(a, length), 0, length, cmp);
	}

	private static void mergeSort(Object[] dst, Object[] tmp, int from, int to, Function cmp) {
		if (to - from < 2) return;
		int mid = (from + to) >>> 1;
		mergeSort(tmp, dst, from, mid, cmp);
		mergeSort(tmp, dst, mid, to, cmp);
		for (int i = from, l = from, r = mid; i < to; i++) {
			if (r >= to || (l < mid && cmp.__hx_invoke2_f(0.0, tmp[l], 0.0, tmp[r]) <= 0)) dst[i] = tmp[l++];
			else dst[i] = tmp[r++];
		}
	}

	public String join(String sep) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			if (i > 0) sb.append(sep);
			sb.append(Std.string(a[i]));
		}
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	public Iter<T> iterator() {
		// The iterator walks a copy of the items taken when it is called, so later pushes or
		// changes are not seen. Haxe's Array iterator reads the live array on each step.
		return new Iter<>((java.util.Iterator<T>) java.util.Arrays.asList(java.util.Arrays.copyOf(a, length)).iterator());
	}

	@Override
	public String toString() {
		return "[" + join(",") + "]";
	}
}
