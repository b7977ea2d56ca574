// Stand-in replacement of the Haxe 3 Java runtime, written for this project: base of Haxe enums with constructor index.
package haxe.lang;

public abstract class Enum {
	public final int index;

	public Enum(int index) {
		this.index = index;
	}

	public abstract String getTag();

	@Override
	public String toString() {
		return getTag();
	}
}
