package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * The favourites row: one FavoriteChannelListItemModelImpl for each favourite channel (186) of the
 * current device's lineup, in lineup order, each showing what is on now on its channel. start()
 * makes the items and has each fetch its on-now offer; the listener hears onModelReady once every
 * item has answered once, and the items listener hears each item (or all, when an item does not
 * say which it is) as its data arrives.
 */
public class FavoriteChannelListModelImpl extends BaseModel2 {
	public static String TAG = "FavoriteChannelListModel";

	public Array<FavoriteChannelListItemModelImpl> mItems = new Array<FavoriteChannelListItemModelImpl>();
	public ModelListener3 mListener;
	public ListModelListener mItemsListener;
	public int mPendingItems;
	public boolean mIsReady;

	public FavoriteChannelListModelImpl() {
	}

	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	public void setItemsListener(ListModelListener listener) {
		this.mItemsListener = listener;
	}

	public void start() {
		if (this.mListener != null) {
			this.mListener.onModelStarted(this.mIsReady);
		}
		if (this.mIsReady || this.mItems.length > 0) {
			return;
		}
		Device device = this.getDevice();
		ChannelModel channelModel = device == null ? null : device.getChannelModelInternal();
		if (channelModel == null) {
			Logger.feedLogger(LogLevel.ERROR, TAG, "No channel model");
			return;
		}
		Array<Channel2> channels = channelModel.getAllChannelArray();
		for (int i = 0; i < channels.length; i++) {
			Channel2 channel = channels.__get(i);
			if (channel instanceof ChannelItemModel && ((ChannelItemModel) channel).getChannel() != null
					&& Runtime.toBool(((ChannelItemModel) channel).getChannel().mFields.get(186))) {
				FavoriteChannelListItemModelImpl item = new FavoriteChannelListItemModelImpl((ChannelItemModel) channel,
						new Closure(this, "onItemUpdated"));
				item.mPosition = this.mItems.length;
				this.mItems.push(item);
			}
		}
		this.mPendingItems = this.mItems.length;
		if (this.mItems.length == 0) {
			this.ready();
			return;
		}
		for (int i = 0; i < this.mItems.length; i++) {
			this.mItems.__get(i).fetchData();
		}
	}

	/** An item's data arrived: position is its place, or -1 when it does not say. */
	public void onItemUpdated(double position) {
		int index = (int) position;
		if (this.mItemsListener != null) {
			if (index >= 0) {
				this.mItemsListener.onItemsReady(index, 1);
			} else {
				this.mItemsListener.onItemsReady(0, this.mItems.length);
			}
		}
		if (!this.mIsReady && --this.mPendingItems <= 0) {
			this.ready();
		}
	}

	public void ready() {
		this.mIsReady = true;
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	public boolean isReady() {
		return this.mIsReady;
	}

	public int getCount() {
		return this.mItems.length;
	}

	public FavoriteChannelListItemModelImpl getItem(int index) {
		return index >= 0 && index < this.mItems.length ? this.mItems.__get(index) : null;
	}

	@Override
	public void destroy() {
		for (int i = 0; i < this.mItems.length; i++) {
			this.mItems.__get(i).destroy();
		}
		this.mItems = new Array<FavoriteChannelListItemModelImpl>();
		this.mListener = null;
		this.mItemsListener = null;
		this.mIsReady = false;
	}
}
