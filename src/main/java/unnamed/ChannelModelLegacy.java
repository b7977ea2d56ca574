package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A body's channel lineup from ChannelSearch (80 body id; the ChannelSearchModel pages through
 * the ChannelList 133), with the direct tune data merged into each channel. Listeners hear when
 * the lineup changes or its search fails.
 */
public class ChannelModelLegacy extends HxObject implements ChannelModel {
	public String mBodyId;
	public Array<Channel> mChannels = new Array<Channel>();
	public Array<ChannelSearchListener> mListeners = new Array<ChannelSearchListener>();
	public ChannelSearchModel mChannelSearch;
	public boolean mIsReadyForSearch;

	public ChannelModelLegacy(String bodyId) {
		this.mBodyId = bodyId;
	}

	@Override
	public void refreshForSearch() {
		if (this.mChannelSearch != null) {
			return;
		}
		ChannelSearch request = new ChannelSearch();
		DeviceQueryModel.put(request, 80, new Id(this.mBodyId));
		this.mChannelSearch = new ChannelSearchModel(this.mBodyId);
		this.mChannelSearch.start(request, new Closure(this, "onChannelsResolved"), new Closure(this, "onChannelSearchError"));
	}

	/** The whole lineup arrived. */
	public void onChannelsResolved(Array<Channel> channels) {
		this.mChannelSearch = null;
		this.mChannels = channels == null ? new Array<Channel>() : channels;
		this.mergeDirectTuneInfo();
		this.mIsReadyForSearch = true;
		Array<ChannelSearchListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onAllChannelsChanged();
			listeners.__get(i).onChannelModelReadyForSearch();
		}
	}

	public void onChannelSearchError(TrioError error) {
		this.mChannelSearch = null;
		Logger.feedLogger(LogLevel.ERROR, "ChannelModel", "channel search failed for " + this.mBodyId);
		Array<ChannelSearchListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onChannelSearchFailed(error);
		}
	}

	public void mergeDirectTuneInfo() {
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
		DirectTuneOfferModel directTune = device == null ? null : device.getDirectTuneModel();
		for (int i = 0; directTune != null && i < this.mChannels.length; i++) {
			directTune.mergeDirectTuneInfoIntoChannel(this.mChannels.__get(i));
		}
	}

	@Override
	public boolean isReadyForSearch() {
		return this.mIsReadyForSearch;
	}

	@Override
	public boolean isAllChannelDataReady() {
		return this.mIsReadyForSearch && this.mChannelSearch == null;
	}

	@Override
	public int getChannelCount() {
		return this.mChannels.length;
	}

	@Override
	public void addListener(ChannelSearchListener listener) {
		if (this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ChannelSearchListener listener) {
		this.mListeners.remove(listener);
	}

	/** A lineup change fetches the channels again. */
	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		if (which != CallbackPolicyEvent.CHANNEL_LINEUP && which != CallbackPolicyEvent.CHANNEL_SEARCH_REFRESH) {
			return false;
		}
		this.refreshForSearch();
		return true;
	}

	@Override
	public void onModelStarted(boolean started) {
	}

	/** Direct tune data arrived: merged into the channels held. */
	@Override
	public void onModelReady() {
		this.mergeDirectTuneInfo();
		Array<ChannelSearchListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onAllChannelsChanged();
		}
	}

	@Override
	public void onModelError(ModelError error) {
		Logger.feedLogger(LogLevel.ERROR, "ChannelModel", "no direct tune data: " + (error == null ? null : error.getDebugMessage()));
	}
}
