package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioError;
import com.torvatro.uimodels.model.ModelRunningState;
import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

import java.util.HashMap;
import java.util.Map;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The guide's channel list for a device: the lineup of its channel model, as the guide channel
 * filter picks it (received, favorite (186) or streamable channels, or all), each with the offer on now.
 * The offers on now come from one offer search for the body with the window now..now (581 the
 * earliest end, 584 the latest start); each channel gets its station's (206) offer.
 */
public class GuideChannelListModel extends SimpleListModel implements ChannelListModel, MobileGuideModel {
	public Device mDevice;
	public ChannelModel mChannelModel;
	public ChannelSearchListener mChannelListener;
	public Array<Channel2> mChannels = new Array<Channel2>();
	public Map<String, OfferModel> mOffersByStation = new HashMap<String, OfferModel>();
	public Query mOnNowQuery;

	/** The filter the guide was made for; null: the channel model's own. */
	public GuideChannelFilterType mFilterType;

	public GuideChannelListModel(Device device) {
		this.mDevice = device;
	}

	public GuideChannelListModel(Device device, GuideChannelFilterType filterType) {
		this.mDevice = device;
		this.mFilterType = filterType;
	}

	@Override
	public void start() {
		if (this.mRunningState == ModelRunningState.STARTED || this.mRunningState == ModelRunningState.READY) {
			return;
		}
		this.mRunningState = ModelRunningState.STARTED;
		if (this.mModelListener != null) {
			this.mModelListener.onModelStarted(false);
		}
		if (this.mDevice == null) {
			this.setRows(0);
			return;
		}
		this.mChannelModel = this.mDevice.getChannelModel();
		this.mChannelListener = new LineupListener();
		this.mChannelModel.addListener(this.mChannelListener);
		if (this.mChannelModel.isReadyForSearch()) {
			this.onLineupReady();
		} else {
			this.mChannelModel.refreshForSearch();
		}
	}

	/** The lineup is in: the channels are taken as the filter picks them, then the offers on now. */
	public void onLineupReady() {
		GuideChannelFilterType filter = this.mFilterType != null ? this.mFilterType : this.mChannelModel.getGuideChannelFilter();
		Array<Channel2> source = filter == GuideChannelFilterType.RECEIVED_CHANNELS
				? this.mChannelModel.getChannelArray() : this.mChannelModel.getAllChannelArray();
		Array<Channel2> channels = new Array<Channel2>();
		for (int i = 0; source != null && i < source.length; i++) {
			Channel2 channel = source.__get(i);
			if ((filter != GuideChannelFilterType.STREAMABLE_CHANNELS || channel.hasStreamingDecoration())
					&& (filter != GuideChannelFilterType.FAVORITE_CHANNELS || haxe.lang.Runtime.toBool(((ChannelItemModel) channel).getChannel().mFields.get(186)))) {
				channels.push(channel);
			}
		}
		this.mChannels = channels;
		this.setRows(channels.length);
		this.queryOnNow();
	}

	/** Asks the service for the offers airing now. */
	public void queryOnNow() {
		this.destroyQuery();
		OfferSearch request = OfferSearch.create();
		DeviceQueryModel.put(request, 80, new Id(this.mDevice.getBodyId()));
		DeviceQueryModel.put(request, 581, TimeUtil.getNowTime());
		DeviceQueryModel.put(request, 584, TimeUtil.getNowTime());
		this.mOnNowQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "GuideChannelListModel", null, null);
		this.mOnNowQuery.get_responseSignal().add(new Closure(this, "onOnNowResponse"));
		this.mOnNowQuery.get_errorSignal().add(new Closure(this, "onOnNowResponse"));
		this.mOnNowQuery.start(null, null);
	}

	/** The first offer of each station becomes its channels' offer on now. */
	public void onOnNowResponse() {
		Query query = this.mOnNowQuery;
		if (query == null) {
			return;
		}
		Object response = query.get_response();
		if (query.get_isError() || !(response instanceof OfferList)) {
			this.setError(response instanceof TrioError ? ErrorFactory.create((TrioError) response) : null);
			return;
		}
		Map<String, OfferModel> offers = new HashMap<String, OfferModel>();
		Array<Object> list = DeviceQueryModel.list((OfferList) response, 1320);
		for (int i = 0; i < list.length; i++) {
			Offer offer = (Offer) list.__get(i);
			Object station = offer.mFields.get(206);
			if (station != null && !offers.containsKey(station.toString())) {
				offers.put(station.toString(), new GuideOfferModel(offer));
			}
		}
		this.mOffersByStation = offers;
		this.notifyItems(0, this.mChannels.length);
	}

	@Override
	public GuideListItemModel getGuideListItemModel(int index, boolean prefetch) {
		if (index < 0 || index >= this.mChannels.length) {
			return null;
		}
		Channel2 channel = this.mChannels.__get(index);
		String station = channel.getStationIdString();
		return new Item(channel, station == null ? null : this.mOffersByStation.get(station));
	}

	/** The channel last tuned on the device, or the first. */
	@Override
	public int getSelectedChannelIndex() {
		PreferenceStore2 store = AppPreferences.getSharedPreferences();
		String last = store == null || this.mDevice == null ? null
				: store.getString(ChannelItemModel.LAST_CHANNEL_NUMBER_KEY_PREFIX + this.mDevice.getBodyId(), null);
		for (int i = 0; last != null && i < this.mChannels.length; i++) {
			if (last.equals(this.mChannels.__get(i).getChannelNumberString())) {
				return i;
			}
		}
		return this.mChannels.length > 0 ? 0 : -1;
	}

	/** With refresh, asks again what is on now. */
	@Override
	public void resumeGuide(boolean refresh) {
		if (refresh && this.mDevice != null && this.mRunningState == ModelRunningState.READY) {
			this.queryOnNow();
		}
	}

	@Override
	public void destroy() {
		this.destroyQuery();
		if (this.mChannelModel != null && this.mChannelListener != null) {
			this.mChannelModel.removeListener(this.mChannelListener);
		}
		super.destroy();
	}

	private void destroyQuery() {
		if (this.mOnNowQuery != null) {
			this.mOnNowQuery.destroy();
			this.mOnNowQuery = null;
		}
	}

	/** The channel model's lineup events. */
	private class LineupListener extends HxObject implements ChannelSearchListener {
		@Override
		public void onAllChannelsChanged() {
		}

		@Override
		public void onFilteredChannelsChanged() {
			if (mChannelModel.isReadyForSearch()) {
				onLineupReady();
			}
		}

		@Override
		public void onChannelSearchFailed(TrioError error) {
			setError(ErrorFactory.create(error));
		}

		@Override
		public void onChannelModelReadyForSearch() {
			onLineupReady();
		}
	}

	/** A row: a channel and its offer on now; choosing it keeps the channel as the last tuned. */
	public static class Item extends HxObject implements ChannelListItem {
		private final Channel2 channel;
		private final OfferModel offer;

		Item(Channel2 channel, OfferModel offer) {
			this.channel = channel;
			this.offer = offer;
		}

		@Override
		public Channel2 getChannelItemModel() {
			return channel;
		}

		@Override
		public OfferModel getOfferModel() {
			return offer;
		}

		@Override
		public void saveChannel() {
			if (channel instanceof ChannelItemModel) {
				((ChannelItemModel) channel).persistChannelNumber();
			}
		}
	}
}
