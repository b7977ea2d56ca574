// Stand-in replacement of the Haxe 3 Java runtime, written for this project: base class of Haxe-generated classes.
package haxe.lang;

public class HxObject implements IHxObject {
	public HxObject() {
	}
}
