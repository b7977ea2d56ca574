/*
 * Builds the season pass manager's rows by asking the current body for its subscriptions and
 * turning each Subscription record of the answer into a SeasonPassListItem. QueryListModel calls
 * createRequest and parseResponse and serves the rows through getItem. The constructor stores the
 * schedule context, the flow listener and two flags, and isReorderable reports the reorderable
 * flag.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Subscription;
import com.torvatro.core.trio.SubscriptionSearch;
import com.torvatro.core.trio.TrioObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The season pass manager's list: the current DVR's OnePass subscriptions in priority order (a
 * SubscriptionSearch on body 80; the SubscriptionList holds them in 9502).
 */
public class SeasonPassListModelImpl extends QueryListModel implements SeasonPassListModel {
	public ScheduleContext mScheduleContext;
	public ScheduleFlowListener mScheduleFlowListener;
	public boolean mShowConflicts;
	public boolean mReorderable;

	public SeasonPassListModelImpl(ScheduleContext scheduleContext, ScheduleFlowListener scheduleFlowListener, boolean showConflicts, boolean reorderable) {
		super("SeasonPassListModel");
		this.mScheduleContext = scheduleContext;
		this.mScheduleFlowListener = scheduleFlowListener;
		this.mShowConflicts = showConflicts;
		this.mReorderable = reorderable;
	}

	@Override
	protected ITrioObject createRequest() {
		com.torvatro.core.trio.Id bodyId = currentBodyId();
		// With no current body there is nothing to search, so null is returned in place of a
		// request.
		if (bodyId == null) {
			return null;
		}
		return BookmarkRequests.set(new SubscriptionSearch(), 80, bodyId);
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		// Rows are added in the answer's order, so a row's index is its place in the priority
		// order.
		for (Object record : elements(response, 9502)) {
			// Records of any other type are skipped rather than cast, so they never become rows.
			if (record instanceof Subscription) {
				items.add(new SeasonPassListItem((Subscription) record));
			}
		}
		return items;
	}

	@Override
	public boolean isReorderable() {
		return mReorderable;
	}

	@Override
	public SeasonPassListItem getSeasonPassListItem(int index, boolean prefetch) {
		ListItem item = getItem(index, prefetch);
		// A slot that holds no SeasonPassListItem yields null rather than throwing
		// ClassCastException.
		return item instanceof SeasonPassListItem ? (SeasonPassListItem) item : null;
	}
}
