package unnamed;

import haxe.lang.IHxObject;

/**
 * A request whose response a SideLoadingAcquirer hears.
 */
public interface Request extends IHxObject {
}
