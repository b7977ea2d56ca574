package unnamed;

import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * Builds the rows of the conflict lists: of a recording's conflicts (normal, inverse and
 * keep-until) and of a season pass's.
 */
public interface ConflictListProvider extends IHxObject {
	Array<ConflictItem> explicitConflictsInverseList(ConflictStats stats);

	Array<ConflictItem> explicitConflictsNormalList(ConflictStats stats);

	Array<ConflictItem> keepUntilConflictsNormalList(ConflictStats stats);

	Array<ConflictItem> seasonPassConflictsGetAll(SeasonPassConflicts seasonPassConflicts);

	Array<ConflictItem> seasonPassConflictsGetAsShown(SeasonPassConflicts seasonPassConflicts);

	Array<ConflictItem> seasonPassConflictsDontGet();
}
