/*
 * Keeps a day start and a channel index into a GuideProvider. start, setDate and the channel steps
 * each tell the event listener what changed, then call query, which drops any running query first.
 * The response fills mOffers and sets the row count, and getOfferModel reads from mOffers. destroy
 * drops the query and the listener.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioError;
import com.torvatro.uimodels.model.ModelRunningState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import haxe.lang.Closure;
import haxe.root.Array;
import haxe.root.Date;

/**
 * One channel's offers for one day (UTC), in start order. The channel is one of a channel list;
 * the previous and next channel step through that list, wrapping at its ends. Each change of day
 * or channel asks the service again (an offer search for the body and the channel's station
 * 206, with 581 the earliest end and 584 the latest start) and tells the listener.
 */
public class GuideScheduleModel extends SimpleListModel implements ScheduleModel {
	public GuideProvider mChannels;
	/**
	 * Index into mChannels; it stays 0 when the constructor finds no match, and stepChannel keeps
	 * it within 0 to count minus 1.
	 */
	public int mChannelIndex;
	public ScheduleEventListener mEventListener;
	/**
	 * Midnight UTC, in milliseconds, of the day shown.
	 */
	public double mDayStart;
	public List<GuideOfferModel> mOffers = new ArrayList<GuideOfferModel>();
	/**
	 * The one running query; once destroyQuery nulls it, a late response is ignored.
	 */
	public Query mQuery;

	/** The schedule of the channel (of the list) for today; the first channel when it is not in the list. */
	public GuideScheduleModel(GuideProvider channels, Channel2 channel, ScheduleEventListener eventListener) {
		this.mChannels = channels;
		this.mEventListener = eventListener;
		this.mDayStart = dayStart(System.currentTimeMillis());
		for (int i = 0; i < channels.getCount(); i++) {
			GuideListItemModel item = channels.getGuideListItemModel(i, false);
			// Matches by identity, not equals, and skips rows still loading, so an equal but
			// distinct channel falls back to index 0.
			if (item != null && item.getChannelItemModel() == channel) {
				this.mChannelIndex = i;
				break;
			}
		}
	}

	private static double dayStart(double millis) {
		// The day is cut in UTC, not the device's zone: 14:30 UTC on a day gives 00:00:00.000 UTC
		// that day.
		Calendar day = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		day.setTimeInMillis((long) millis);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTimeInMillis();
	}

	@Override
	public void start() {
		this.mRunningState = ModelRunningState.STARTED;
		if (this.mModelListener != null) {
			this.mModelListener.onModelStarted(false);
		}
		this.tellChannel();
		this.tellTime();
		this.query();
	}

	@Override
	public Channel2 getChannelItemModel() {
		GuideListItemModel item = this.mChannels.getGuideListItemModel(this.mChannelIndex, false);
		return item == null ? null : item.getChannelItemModel();
	}

	@Override
	public OfferModel getOfferModel(int index) {
		return index >= 0 && index < this.mOffers.size() ? this.mOffers.get(index) : null;
	}

	@Override
	public void setDate(double millis) {
		this.mDayStart = dayStart(millis);
		this.tellTime();
		this.query();
	}

	@Override
	public void prevChannel() {
		this.stepChannel(-1);
	}

	@Override
	public void nextChannel() {
		this.stepChannel(1);
	}

	private void stepChannel(int step) {
		int count = this.mChannels.getCount();
		if (count == 0) {
			return;
		}
		// Java's % keeps the dividend's sign, so count is added before the second %. With count 5
		// and index 0, step -1 gives (-1 + 5) % 5 = 4; with index 4, step 1 gives (0 + 5) % 5 = 0.
		this.mChannelIndex = ((this.mChannelIndex + step) % count + count) % count;
		this.tellChannel();
		this.query();
	}

	private void tellChannel() {
		Channel2 channel = this.getChannelItemModel();
		if (this.mEventListener != null && channel != null) {
			this.mEventListener.onChannelChanged(channel);
		}
	}

	private void tellTime() {
		if (this.mEventListener != null) {
			this.mEventListener.onTimeChanged(this.mDayStart);
		}
	}

	/** Asks for the channel's offers of the day. */
	public void query() {
		this.destroyQuery();
		Channel2 channel = this.getChannelItemModel();
		Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		// Without a channel, its station or a current device, the list is emptied rather than
		// queried.
		if (channel == null || channel.getStationIdString() == null || device == null) {
			this.mOffers = new ArrayList<GuideOfferModel>();
			this.setRows(0);
			return;
		}
		OfferSearch request = OfferSearch.create();
		DeviceQueryModel.put(request, 80, new Id(device.getBodyId()));
		DeviceQueryModel.put(request, 206, new Id(channel.getStationIdString()));
		DeviceQueryModel.put(request, 581, Date.fromTime(this.mDayStart));
		// The latest start is one second before the next midnight: 86,400,000 - 1,000 ms after
		// mDayStart.
		DeviceQueryModel.put(request, 584, Date.fromTime(this.mDayStart + 24 * 60 * 60 * 1000.0 - 1000));
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "GuideScheduleModel", null, null);
		// Success and error both reach one handler, which tells them apart by get_isError.
		this.mQuery.get_responseSignal().add(new Closure(this, "onScheduleResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onScheduleResponse"));
		this.mQuery.start(null, null);
	}

	/** The day's offers, in start order. */
	public void onScheduleResponse() {
		Query query = this.mQuery;
		if (query == null) {
			return;
		}
		Object response = query.get_response();
		if (query.get_isError() || !(response instanceof OfferList)) {
			// A failure that is not a TrioError is reported as setError(null).
			this.setError(response instanceof TrioError ? ErrorFactory.create((TrioError) response) : null);
			return;
		}
		List<GuideOfferModel> offers = new ArrayList<GuideOfferModel>();
		Array<Object> list = DeviceQueryModel.list((OfferList) response, 1320);
		for (int i = 0; i < list.length; i++) {
			offers.add(new GuideOfferModel((Offer) list.__get(i)));
		}
		// Offers without a start time read 0 and sort first. Collections.sort is stable, so equal
		// starts keep the service's order.
		Collections.sort(offers, new Comparator<GuideOfferModel>() {
			@Override
			public int compare(GuideOfferModel a, GuideOfferModel b) {
				return Double.compare(a.getDisplayProgramStartTime(), b.getDisplayProgramStartTime());
			}
		});
		// mOffers is replaced before setRows, so rows read through getOfferModel see the new list.
		this.mOffers = offers;
		this.setRows(offers.size());
	}

	@Override
	public void destroy() {
		this.destroyQuery();
		// Nulled so no further channel or time events go out.
		this.mEventListener = null;
		super.destroy();
	}

	private void destroyQuery() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}
}
