package unnamed;

import haxe.lang.EmptyObject;

/**
 * The base of the lists of feed items: the feed's name and the options of its query, and the key
 * its query is cached under (mQueryKey, set by the list when it makes its minder).
 */
public abstract class FeedListModelImpl extends ListModelBase {
	public String mFeedName;
	public QueryOptions mQueryOptions;
	public String mQueryKey;

	public FeedListModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/** The nine last arguments are not used by this list. */
	public static void __hx_ctor_com_torvatro_uimodels_model_home_FeedListModelImpl(FeedListModelImpl model, String feedName,
			QueryOptions queryOptions, Object unused1, Object unused2, Object unused3, Object unused4, Object unused5, Object unused6,
			Object unused7, Object unused8, Object unused9) {
		ListModelBase.__hx_ctor_com_torvatro_uimodels_model_ListModelBaseImpl(model);
		model.mFeedName = feedName;
		model.mQueryOptions = queryOptions;
	}

	/** The OnePasses of the selected items are subscribed or unsubscribed: the list's listeners hear its items changed. */
	public void notifyOnePassesSubscribed() {
		this.onMinderItemsReady();
	}
}
