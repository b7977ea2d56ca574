package unnamed;

import haxe.lang.IHxObject;

/**
 * The attributes of one showing (new, live, premiere...).
 */
public interface ShowingAttributeModel extends IHxObject {
}
