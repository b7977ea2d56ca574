package unnamed;

import com.torvatro.core.trio.Channel;

import haxe.lang.Closure;
import haxe.root.Array;

/**
 * The channel model of the V1 channel service: the lineup comes from the body's ChannelDataStore
 * (the channel service over HTTP) instead of a ChannelSearch.
 */
public class ChannelModelV1 extends ChannelModelLegacy {
	public ChannelDataStore mChannelData;
	public Listener mDataListener;

	public ChannelModelV1(String bodyId) {
		super(bodyId);
	}

	@Override
	public void refreshForSearch() {
		if (this.mChannelData == null) {
			this.mChannelData = ChannelDataStore.get(this.mBodyId);
			this.mDataListener = new Listener(null, new Closure(this, "onChannelDataReady"), new Closure(this, "onChannelDataError"));
			this.mChannelData.addListener(this.mDataListener);
		}
		Array<Channel> channels = this.mChannelData.getChannels();
		if (channels != null && channels.length > 0) {
			this.onChannelsResolved(channels);
		}
	}

	public void onChannelDataReady() {
		this.onChannelsResolved(this.mChannelData.getChannels());
	}

	public void onChannelDataError(ModelError error) {
		this.onChannelSearchError(null);
	}

	/** A lineup change refreshes the store, which then reports its channels. */
	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		if (which != CallbackPolicyEvent.CHANNEL_LINEUP && which != CallbackPolicyEvent.CHANNEL_SEARCH_REFRESH) {
			return false;
		}
		this.refreshForSearch();
		if (this.mChannelData != null) {
			this.mChannelData.refresh();
		}
		return true;
	}

	public void destroy() {
		if (this.mChannelData != null) {
			this.mChannelData.removeListener(this.mDataListener);
			this.mChannelData = null;
		}
		this.mListeners = new Array<ChannelSearchListener>();
	}
}
