package unnamed;

import haxe.lang.HxObject;

/**
 * A pair of pixel numbers: where an app link's image goes on the screen.
 */
public class Dimensions extends HxObject {
	public double x;
	public double y;

	public Dimensions(Integer x, Integer y) {
		this.x = x == null ? 0 : x;
		this.y = y == null ? 0 : y;
	}
}
