package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CloudRecordingSearch;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.KnownHostItemSearch;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WatchLiveShowMode;
import com.torvatro.core.trio.WatchLiveShowSearch;

import haxe.root.Array;
import haxe.root.Date;

import java.util.GregorianCalendar;

/**
 * Builds the searches of the playback models. Offer searches take 80 the body id, 206 the station,
 * 153 the offer id, and the airing window as 584 (ends after) and 581 (starts before), as
 * LiveOfferSearchHandler does; recording searches take 80 and 218, cloud recording searches 80 and
 * 236, known-host searches 1425 the service types.
 */
public final class OfferSearchFactory {
	private OfferSearchFactory() {
	}

	private static void set(TrioObject o, int field, Object value) {
		o.mDescriptor.auditSetValue(field, value);
		o.mFields.set(field, value);
	}

	private static double millis(Date date) {
		if (date.calendar == null) {
			(date.calendar = new GregorianCalendar()).setTimeInMillis(date.utcCalendar.getTimeInMillis());
		}
		return (double) date.calendar.getTimeInMillis();
	}

	/** The offers of the channel's station airing at the given time. */
	public static OfferSearch createOnNowOfferSearch(Id bodyId, Channel channel, Date time) {
		OfferSearch search = OfferSearch.create();
		set(search, 80, bodyId);
		set(search, 206, channel.mFields.get(206));
		set(search, 584, time);
		set(search, 581, time);
		return search;
	}

	/**
	 * The offers of the channel's station airing at the given time and the one after: the window
	 * reaches a second past the seconds left in the current show (none given: the time itself).
	 */
	public static OfferSearch createOnNowUpNextOfferSearch(Id bodyId, Channel channel, Date time, Object secondsLeft) {
		OfferSearch search = OfferSearch.create();
		set(search, 80, bodyId);
		set(search, 206, channel.mFields.get(206));
		set(search, 584, time);
		double left = secondsLeft == null ? 0.0 : haxe.lang.Runtime.toDouble(secondsLeft);
		set(search, 581, Date.fromTime(millis(time) + left * 1000.0 + 1000.0));
		return search;
	}

	/** The live shows of a station, now and next or the one after next. */
	public static WatchLiveShowSearch createWatchLiveShowSearch(Id bodyId, Id stationId, WatchLiveShowMode mode) {
		return WatchLiveShowSearch.create(bodyId, stationId, mode);
	}

	/**
	 * The offer of an IP VOD asset (its offer id), for the feature or the preview; 67 holds the
	 * device types it is to stream to, which the caller adds.
	 */
	public static OfferSearch createIpVodAssetSearch(Id bodyId, Id offerId, Boolean includeFeature, Boolean includePreview) {
		OfferSearch search = OfferSearch.create();
		set(search, 80, bodyId);
		set(search, 153, offerId);
		set(search, 67, new Array<Object>());
		return search;
	}

	/** The offer of a QAM VOD asset (its offer id). */
	public static OfferSearch createQamVodAssetSearch(Id bodyId, Id offerId, Boolean isPreview) {
		OfferSearch search = OfferSearch.create();
		set(search, 80, bodyId);
		set(search, 153, offerId);
		return search;
	}

	/** The cloud recording of the given id. */
	public static CloudRecordingSearch createCloudRecordingSearch(Id bodyId, Id cloudRecordingId) {
		CloudRecordingSearch search = new CloudRecordingSearch();
		set(search, 80, bodyId);
		set(search, 236, cloudRecordingId);
		return search;
	}

	/** The recording of the given id on the given body. */
	public static RecordingSearch buildRecordingSearchByRecordingId(Id recordingId, Id bodyId) {
		RecordingSearch search = new RecordingSearch();
		set(search, 80, bodyId);
		set(search, 218, recordingId);
		return search;
	}

	/** The hosts on the home network that offer the given services. */
	public static KnownHostItemSearch createKnownHostItemSearch(String serviceType, String otherServiceType) {
		KnownHostItemSearch search = new KnownHostItemSearch();
		Array<String> types = new Array<String>();
		types.push(serviceType);
		types.push(otherServiceType);
		set(search, 1425, types);
		return search;
	}

	/** Whether a recording of the network DVR (its id, 218) can be played yet. */
	public static com.torvatro.core.trio.CdsRecordingPlayabilityCheck buildCdsPlayabilityRequest(Id recordingId) {
		com.torvatro.core.trio.CdsRecordingPlayabilityCheck request = new com.torvatro.core.trio.CdsRecordingPlayabilityCheck();
		DeviceQueryModel.put(request, 218, recordingId);
		return request;
	}
}
