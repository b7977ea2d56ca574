/*
 * Holds one body's channel lineup and keeps it current. refreshForSearch starts a
 * ChannelSearchModel, and its success or error callback clears the search in flight and tells the
 * listeners; periodicRefresh starts the same fetch on lineup callbacks. When a lineup arrives, the
 * device's direct tune data is merged into each channel and this model becomes that data's
 * listener, so data that comes later is merged through onModelReady. Lookups go through
 * getAllChannelArray, which builds item models lazily and caches them until the next lineup.
 * Listener lists are copied before each notification, so a listener may add or remove itself while
 * being told.
 */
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
	/** The item models of mChannels, made when first asked for after the channels change. */
	public Array<Channel2> mChannelItems;
	public Array<ChannelSearchListener> mListeners = new Array<ChannelSearchListener>();
	public ChannelSearchModel mChannelSearch;
	public boolean mIsReadyForSearch;
	public com.torvatro.uimodels.model.guide.GuideChannelFilterType mGuideChannelFilter = com.torvatro.uimodels.model.guide.GuideChannelFilterType.ALL_CHANNELS;

	public ChannelModelLegacy(String bodyId) {
		this.mBodyId = bodyId;
	}

	@Override
	public void refreshForSearch() {
		// At most one search runs at a time: a call while one is in flight is dropped, and only
		// the success or error callback clears mChannelSearch.
		if (this.mChannelSearch != null) {
			return;
		}
		ChannelSearch request = new ChannelSearch();
		DeviceQueryModel.put(request, 80, new Id(this.mBodyId));
		this.mChannelSearch = new ChannelSearchModel(this.mBodyId);
		// The callbacks are bound by method name, so renaming onChannelsResolved or
		// onChannelSearchError breaks them without a compile error.
		this.mChannelSearch.start(request, new Closure(this, "onChannelsResolved"), new Closure(this, "onChannelSearchError"));
	}

	/** The whole lineup arrived. */
	public void onChannelsResolved(Array<Channel> channels) {
		this.mChannelSearch = null;
		// A null result becomes an empty lineup, so getChannelCount and the lookups never meet a
		// null array.
		this.mChannels = channels == null ? new Array<Channel>() : channels;
		// Dropping the cached item models makes the next getAllChannelArray rebuild them from the
		// new channels.
		this.mChannelItems = null;
		this.mergeDirectTuneInfo();
		// Readiness is set before listeners are told, so a listener that checks isReadyForSearch
		// or isAllChannelDataReady during onAllChannelsChanged already sees true.
		this.mIsReadyForSearch = true;
		Array<ChannelSearchListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onAllChannelsChanged();
			listeners.__get(i).onChannelModelReadyForSearch();
		}
	}

	public void onChannelSearchError(TrioError error) {
		// Clearing the search lets the next refreshForSearch retry; the channels held and
		// mIsReadyForSearch are left unchanged, so a failed refresh keeps serving the previous
		// lineup.
		this.mChannelSearch = null;
		Logger.feedLogger(LogLevel.ERROR, "ChannelModel", "channel search failed for " + this.mBodyId);
		Array<ChannelSearchListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onChannelSearchFailed(error);
		}
	}

	public void mergeDirectTuneInfo() {
		// The device is looked up by body id on each call; without a device or a direct tune model
		// the channels stay unmerged.
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
		DirectTuneOfferModel directTune = device == null ? null : device.getDirectTuneModel();
		if (directTune != null) {
			// Instructions that answer later are merged as they come (onModelReady).
			directTune.setListener(this);
		}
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
		// Ready with no search in flight: while a refresh runs after a first lineup this is false,
		// yet isReadyForSearch stays true.
		return this.mIsReadyForSearch && this.mChannelSearch == null;
	}

	@Override
	public int getChannelCount() {
		return this.mChannels.length;
	}

	@Override
	public void addListener(ChannelSearchListener listener) {
		// Adding the same listener twice keeps one entry, so it is told once per event.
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
		// Other events return false and are left to other refreshables; these two return true even
		// when a search is already running and the call is dropped.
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
		// The cached item models are kept, and listeners hear onAllChannelsChanged but not
		// onChannelModelReadyForSearch.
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

	@Override
	public Array<Channel2> getAllChannelArray() {
		if (this.mChannelItems == null) {
			Array<Channel2> items = new Array<Channel2>();
			for (int i = 0; i < this.mChannels.length; i++) {
				items.push(StationChannelItemModel.create(this.mChannels.__get(i)));
			}
			this.mChannelItems = items;
		}
		return this.mChannelItems;
	}

	@Override
	public Array<Channel2> getChannelArray() {
		Array<Channel2> all = this.getAllChannelArray();
		Array<Channel2> received = new Array<Channel2>();
		for (int i = 0; i < all.length; i++) {
			// The cast requires each item made by StationChannelItemModel.create to be a
			// ChannelItemModel; otherwise a ClassCastException is thrown.
			if (((ChannelItemModel) all.__get(i)).isReceived()) {
				received.push(all.__get(i));
			}
		}
		return received;
	}

	@Override
	public Channel2 getChannelItemModelByStbChannelIdString(String stbChannelId) {
		Array<Channel2> all = this.getAllChannelArray();
		for (int i = 0; stbChannelId != null && i < all.length; i++) {
			if (stbChannelId.equals(((ChannelItemModel) all.__get(i)).getStbChannelIdString())) {
				return all.__get(i);
			}
		}
		return null;
	}

	@Override
	public Channel2 getChannelItemModelByChannelNumber(com.torvatro.core.trio.ChannelNumber channelNumber) {
		Array<Channel2> all = this.getAllChannelArray();
		for (int i = 0; channelNumber != null && i < all.length; i++) {
			// When two channels share a number, the first one in lineup order wins.
			if (channelNumber.equals(com.torvatro.core.trio.ChannelNumber.parse(all.__get(i).getChannelNumberString()))) {
				return all.__get(i);
			}
		}
		return null;
	}

	@Override
	public void setGuideChannelFilter(com.torvatro.uimodels.model.guide.GuideChannelFilterType filter) {
		// A null or unchanged filter is ignored, so listeners hear onFilteredChannelsChanged only
		// on a real change.
		if (filter == null || filter == this.mGuideChannelFilter) {
			return;
		}
		this.mGuideChannelFilter = filter;
		Array<ChannelSearchListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onFilteredChannelsChanged();
		}
	}

	@Override
	public com.torvatro.uimodels.model.guide.GuideChannelFilterType getGuideChannelFilter() {
		return this.mGuideChannelFilter;
	}

	@Override
	public Channel2 getChannelItemModelByStationId(com.torvatro.core.trio.Id stationId, Object unused) {
		Array<Channel2> all = this.getAllChannelArray();
		for (int i = 0; stationId != null && i < all.length; i++) {
			// The station id is compared as text with each channel's field 206.
			if (stationId.toString().equals(all.__get(i).getStationIdString())) {
				return all.__get(i);
			}
		}
		return null;
	}

	@Override
	public Channel2 getChannelItemModelByChannelIdentifier(com.torvatro.core.trio.ChannelIdentifier identifier) {
		if (identifier == null) {
			return null;
		}
		// The first field present decides: an identifier with an STB channel id that matches
		// nothing returns null without trying its station or number.
		Object stbChannelId = identifier.mFields.get(201);
		if (stbChannelId != null) {
			return this.getChannelItemModelByStbChannelIdString(stbChannelId.toString());
		}
		Object stationId = identifier.mFields.get(206);
		if (stationId instanceof com.torvatro.core.trio.Id) {
			return this.getChannelItemModelByStationId((com.torvatro.core.trio.Id) stationId, null);
		}
		Object number = identifier.mFields.get(203);
		// The number is turned to text and parsed again, so it is compared as a ChannelNumber
		// whatever type the field holds.
		return number == null ? null : this.getChannelItemModelByChannelNumber(com.torvatro.core.trio.ChannelNumber.parse(number.toString()));
	}
}
