// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Sys (getEnv).
package haxe.root;

public final class Sys {
	private Sys() {}

	public static String getEnv(String name) {
		return System.getenv(name);
	}
}
