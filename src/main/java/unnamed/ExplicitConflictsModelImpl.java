package unnamed;

import com.torvatro.core.trio.SubscriptionConflicts;

import haxe.lang.HxObject;

/**
 * The conflicts that the DVR answered to a request to record (a SubscriptionConflicts): its list,
 * built once, with the sections of ConflictItemListBuilder.explicitConflictsNormalList.
 */
public class ExplicitConflictsModelImpl extends HxObject implements ExplicitConflictEvent {
	public ConflictListModel mConflictListModel;

	public ExplicitConflictsModelImpl(SubscriptionConflicts conflicts) {
		ConflictOffers conflictOffers = new ConflictOffers();
		conflictOffers.build(conflicts, 0, 0);
		ConflictItemListBuilder builder = new ConflictItemListBuilder(new ConflictListFactory());
		this.mConflictListModel = new ConflictListModelImpl(builder.explicitConflictsNormalList(conflictOffers.createConflictStats()));
	}

	@Override
	public ConflictListModel getConflictListModel() {
		return this.mConflictListModel;
	}
}
