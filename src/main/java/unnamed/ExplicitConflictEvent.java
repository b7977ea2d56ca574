package unnamed;

import haxe.lang.IHxObject;

/** A recording that conflicts with others, for the user to see. */
public interface ExplicitConflictEvent extends IHxObject {
}
