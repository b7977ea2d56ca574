package unnamed;

import haxe.lang.IHxObject;

/** How a schedule flow resolved a conflict. */
public interface ConflictResolution extends IHxObject {
}
