// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe thread running a function on a daemon Java thread.
package haxe.java.vm;

import haxe.lang.Function;
import haxe.lang.HxObject;

public class Thread extends HxObject {
	private final java.lang.Thread thread;

	private Thread(Function f) {
		thread = new java.lang.Thread(f::__hx_invoke0_o, "haxe-thread");
		thread.setDaemon(true);
	}

	public static Thread create(Function f) {
		Thread t = new Thread(f);
		t.thread.start();
		return t;
	}
}
