package unnamed;

import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.UiDestinationInstance;
import com.torvatro.core.trio.UiNavigate;

import haxe.ds.StringMap;
import haxe.lang.Runtime;

import java.util.Iterator;

/**
 * Builds what watching a provider's offer needs: the deep link into the provider's app (the UI
 * destination's sprintf URI, 2409, with the offer's id at the provider in place of its "%s", and
 * the client parameters added to its query), and the UiNavigate that sends the box there (80 body
 * id, 1431 URI, 786 parameters).
 */
public class WatchVideoUtils {
	/** The box goes to the provider's destination for the offer; null without a URI to go to. */
	public static UiNavigate playVideo(UiDestinationInstance instance, Offer offer, String appFeatureArea) {
		if (instance == null) {
			return null;
		}
		String uri = formatSprintfUriForOffer(instance, offer, null);
		if (uri == null) {
			uri = Runtime.toString(DeviceQueryModel.field(instance, 1431));
		}
		if (StringUtils.isEmpty(uri)) {
			return null;
		}
		UiNavigate uiNavigate = new UiNavigate();
		if (DeviceManager.hasCurrentDevice()) {
			DeviceQueryModel.put(uiNavigate, 80, new Id(DeviceManager.get().getBodyId()));
		}
		DeviceQueryModel.put(uiNavigate, 1431, uri);
		if (!StringUtils.isEmpty(appFeatureArea)) {
			Dict parameters = new Dict(Runtime.toString(null));
			parameters.addString("appFeatureArea", appFeatureArea);
			DeviceQueryModel.put(uiNavigate, 786, parameters);
		}
		return uiNavigate;
	}

	/*
	 * Watching on the DVR: a UiNavigate to the DVR's player (1431 the URI, 786 its parameters, 80
	 * the body that plays it: the current device, or the body given).
	 */

	/** The DVR tunes to the channel (its number, 203, and station, 206). */
	public static UiNavigate getWatchNowRequest(com.torvatro.core.trio.Channel channel) {
		if (channel == null) {
			return null;
		}
		Dict parameters = new Dict(Runtime.toString(null));
		Object number = DeviceQueryModel.field(channel, 203);
		if (number != null) {
			parameters.addString("channelNumber", number.toString());
		}
		Object station = DeviceQueryModel.field(channel, 206);
		if (station != null) {
			parameters.addString("stationId", station.toString());
		}
		return watchRequest("dvr:watch/channel", parameters, null);
	}

	/** The DVR plays its recording, from where it was left when resume is true. */
	public static UiNavigate getRecordingWatchNowRequest(String recordingId, boolean resume, String bodyId) {
		Dict parameters = new Dict(Runtime.toString(null));
		parameters.addString("recordingId", recordingId);
		parameters.addString("resume", String.valueOf(resume));
		return watchRequest("dvr:watch/recording", parameters, bodyId);
	}

	/** The DVR plays a cloud recording from its streaming URL. */
	public static UiNavigate getCloudRecordingWatchNowRequest(String url, boolean resume) {
		Dict parameters = new Dict(Runtime.toString(null));
		parameters.addString("url", url);
		parameters.addString("resume", String.valueOf(resume));
		return watchRequest("dvr:watch/url", parameters, null);
	}

	private static UiNavigate watchRequest(String uri, Dict parameters, String bodyId) {
		UiNavigate uiNavigate = new UiNavigate();
		if (bodyId == null && DeviceManager.hasCurrentDevice()) {
			bodyId = DeviceManager.get().getBodyId();
		}
		if (bodyId != null) {
			DeviceQueryModel.put(uiNavigate, 80, new Id(bodyId));
		}
		DeviceQueryModel.put(uiNavigate, 1431, uri);
		DeviceQueryModel.put(uiNavigate, 786, parameters);
		return uiNavigate;
	}

	/** The deep link to the offer itself (its partner offer id, else its partner content id). */
	public static String formatSprintfUriForOffer(UiDestinationInstance instance, Offer offer, StringMap<String> clientParams) {
		if (offer == null) {
			return null;
		}
		String id = offer.hasPartnerOfferId() ? offer.get_partnerOfferId() : offer.getPartnerContentIdOrDefault(null);
		return format(instance, id, clientParams);
	}

	/** The deep link to the series the offer belongs to (the offer's partner content id). */
	public static String formatSeriesSprintfUriForOffer(UiDestinationInstance instance, Offer offer, StringMap<String> clientParams) {
		if (offer == null) {
			return null;
		}
		return format(instance, offer.getPartnerContentIdOrDefault(null), clientParams);
	}

	/** Null when the destination has no sprintf URI or there is no id to put in it. */
	static String format(UiDestinationInstance instance, String id, StringMap<String> clientParams) {
		String sprintfUri = instance == null ? null : Runtime.toString(DeviceQueryModel.field(instance, 2409));
		if (StringUtils.isEmpty(sprintfUri) || StringUtils.isEmpty(id)) {
			return null;
		}
		StringBuilder uri = new StringBuilder(sprintfUri.replace("%s", id));
		if (clientParams != null) {
			boolean hasQuery = uri.indexOf("?") >= 0;
			for (Iterator<String> keys = clientParams.keys(); keys.hasNext(); ) {
				String pair = clientParams.get(keys.next());
				if (!StringUtils.isEmpty(pair)) {
					uri.append(hasQuery ? '&' : '?').append(pair);
					hasQuery = true;
				}
			}
		}
		return uri.toString();
	}
}
