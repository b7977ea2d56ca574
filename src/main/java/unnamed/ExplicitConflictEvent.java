package unnamed;

import haxe.lang.IHxObject;

/** A recording that conflicts with others, for the user to see. */
public interface ExplicitConflictEvent extends IHxObject {
	/** The shows that will record, won't record, will be clipped or stopped if it is recorded. */
	ConflictListModel getConflictListModel();
}
