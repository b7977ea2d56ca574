// Stand-in replacement of the Haxe 3 Java runtime, written for this project: records the exception being handled on each thread.
package haxe.lang;

public final class Exceptions {
	private static final ThreadLocal<Throwable> current = new ThreadLocal<>();

	private Exceptions() {}

	public static void setException(Throwable t) {
		current.set(t);
	}
}
