package unnamed;

import com.torvatro.core.trio.FeedItem;

import haxe.lang.EmptyObject;

/** One item of the recent activity list: the feed item, its place, and the list's deletion selection. */
public class RecentActivityListItemImpl extends BaseModel2 implements RecentActivityListItem {
	public RecentActivityDeletionDelegate mDeletionDelegate;
	public FeedItem mFeedItem;
	public int mIndex;

	public RecentActivityListItemImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public RecentActivityListItemImpl(RecentActivityDeletionDelegate deletionDelegate, FeedItem feedItem, int index) {
		this.mDeletionDelegate = deletionDelegate;
		this.mFeedItem = feedItem;
		this.mIndex = index;
	}
}
