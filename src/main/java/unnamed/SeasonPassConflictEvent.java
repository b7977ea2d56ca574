package unnamed;

import haxe.lang.IHxObject;

/** A OnePass that conflicts with others, for the user to see. */
public interface SeasonPassConflictEvent extends IHxObject {
}
