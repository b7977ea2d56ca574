package unnamed;

import haxe.lang.IHxObject;

/**
 * Identifies a specific state of a query minder.
 */
public interface StateId extends IHxObject {
}
