// Stand-in replacement of the Haxe 3 Java runtime, written for this project: thread-safe deque whose pop can wait for an item.
package haxe.java.vm;

import haxe.lang.HxObject;
import java.util.concurrent.LinkedBlockingDeque;

public class Deque<T> extends HxObject {
	private final LinkedBlockingDeque<T> q = new LinkedBlockingDeque<>();

	public Deque() {
	}

	public void add(T v) {
		q.addLast(v);
	}

	public T pop(boolean block) {
		if (!block) return q.pollFirst();
		try {
			return q.takeFirst();
		} catch (InterruptedException e) {
			java.lang.Thread.currentThread().interrupt();
			return null;
		}
	}
}
