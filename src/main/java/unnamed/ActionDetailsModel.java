package unnamed;

import haxe.lang.IHxObject;

/**
 * The details shown with an action (a price, a rental window...).
 */
public interface ActionDetailsModel extends IHxObject {
}
