// Stand-in for the remote service (see StandInServer): its answers to the playback requests (the saved positions of recordings, the streaming provisioning, IP VOD sessions, a DVR's HLS streams, a DVR's audio and caption settings, where the client's WAN address is), which change its data as each request says.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bookmark (247 of the request) of a recording of the body 80: a DVR recording (218) keeps the
 * position in milliseconds as its saved position (316), which the app reads back; a cloud
 * recording (236) keeps the position as NPT text in its 247.
 */
final class PlaybackHandlers {
	private PlaybackHandlers() {
	}

	static void register(Map<String, MindHandlers.Handler> handlers) {
		handlers.put("recordingSavedPositionSet", (fields, headers) -> savedPositionSet("recordings", "218", fields, headers));
		handlers.put("cloudRecordingSavedPositionSet", (fields, headers) -> savedPositionSet("cloudRecordings", "236", fields, headers));
		handlers.put("provisioningInfoSearch", PlaybackHandlers::provisioningInfoSearch);
		handlers.put("ipVodSessionCreate", PlaybackHandlers::ipVodSessionCreate);
		handlers.put("alternateAudioSettingsGet", (fields, headers) -> settings("alternateAudioSettings", fields, headers));
		handlers.put("closedCaptionSettingsGet", (fields, headers) -> settings("closedCaptionSettings", fields, headers));
		handlers.put("myWanIpAddressGet", PlaybackHandlers::myWanIpAddressGet);
		handlers.put("inHomeLocationGet", PlaybackHandlers::inHomeLocationGet);
		// A DVR's HLS streams: no stream event is pending for a listener, and a release is taken.
		handlers.put("hlsStreamEventRegister", (fields, headers) -> MindHandlers.record("success", new JSONObject()));
		handlers.put("hlsStreamRelease", (fields, headers) -> MindHandlers.record("success", new JSONObject()));
		handlers.put("hlsStreamUserActivitySet", PlaybackHandlers::hlsStreamUserActivitySet);
	}

	/** The viewer is still at the HLS stream of session 409: taken while the session is open. */
	private static JSONObject hlsStreamUserActivitySet(JSONObject fields, Map<String, String> headers) throws JSONException {
		String sessionId = value(fields.opt("409"));
		if (sessionId == null || !unnamed.StreamingSessionHost.get().isOpen(sessionId)) {
			return MindHandlers.error("badArgument", "no such stream", sessionId);
		}
		return MindHandlers.record("success", new JSONObject());
	}

	/** The client's address as this server sees it (2761), for a body 80 of the account. */
	private static JSONObject myWanIpAddressGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (body(fields, headers) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", value(fields.opt("80")));
		}
		return MindHandlers.record("myWanIpAddress", new JSONObject().put("2761", headers.get("x-remote-address")));
	}

	/**
	 * Where the address 2761 is for the body 80: in its home (2762) when the body's homeWanAddresses
	 * hold it, in its region (2763) when at home or in the body's regionWanAddresses, blacklisted
	 * (2764) when data.json's blacklistedWanAddresses hold it.
	 */
	private static JSONObject inHomeLocationGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(fields, headers);
		String address = value(fields.opt("2761"));
		if (body == null || address == null) {
			return MindHandlers.error(body == null ? "notAuthorized" : "badArgument", body == null ? "unknown body" : "no address", value(fields.opt("80")));
		}
		boolean home = holds(body.optJSONArray("homeWanAddresses"), address);
		boolean region = home || holds(body.optJSONArray("regionWanAddresses"), address);
		boolean blacklisted = holds(MindHandlers.data().optJSONArray("blacklistedWanAddresses"), address);
		return MindHandlers.record("inHomeLocation", new JSONObject().put("2762", home).put("2763", region).put("2764", blacklisted));
	}

	private static boolean holds(JSONArray list, String value) {
		for (int i = 0; list != null && i < list.length(); i++) {
			if (value.equals(list.optString(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The streaming configurations of one kind (2514) that the service gives the body 80: those of
	 * data.json's provisioning for a body with the streaming feature, none for another; with the
	 * retry delays (2518 callbackSeconds, 971).
	 */
	private static JSONObject provisioningInfoSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(fields, headers);
		if (body == null) {
			return MindHandlers.error("notAuthorized", "unknown body", value(fields.opt("80")));
		}
		String type = value(fields.opt("2514"));
		JSONArray features = body.optJSONArray("features");
		boolean streaming = features != null && features.toString().contains("\"streaming\"");
		JSONObject provisioning = MindHandlers.data().optJSONObject("provisioning");
		JSONArray configurations = streaming && provisioning != null && provisioning.optJSONArray(type) != null
				? provisioning.getJSONArray(type) : new JSONArray();
		JSONObject retries = MindHandlers.record("callbackSeconds", new JSONObject().put("971", new JSONArray().put(5).put(10).put(30)));
		return MindHandlers.record("provisioningInfo", new JSONObject().put("2514", fields.opt("2514")).put("2516", configurations).put("2518", retries));
	}

	/**
	 * Opens an IP VOD session for the body 80 on the offer 153's asset 52 (one of the offer's
	 * transports 571): the session (2760 "ss.N", 48 its stream's URL on this server, which serves it
	 * as StreamHandlers does) is kept in vodSessions.
	 */
	private static JSONObject ipVodSessionCreate(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (body(fields, headers) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", value(fields.opt("80")));
		}
		String offerId = value(fields.opt("153"));
		String assetId = value(fields.opt("52"));
		synchronized (MindHandlers.class) {
			JSONArray offers = MindHandlers.data().getJSONArray("offers");
			for (int i = 0; offerId != null && assetId != null && i < offers.length(); i++) {
				JSONObject offer = offers.getJSONObject(i).getJSONObject("fields");
				JSONArray transports = offer.optJSONArray("571");
				for (int j = 0; offerId.equals(value(offer.opt("153"))) && transports != null && j < transports.length(); j++) {
					if (assetId.equals(value(transports.getJSONObject(j).getJSONObject("fields").opt("52")))) {
						JSONArray sessions = MindHandlers.data().optJSONArray("vodSessions");
						if (sessions == null) {
							MindHandlers.data().put("vodSessions", sessions = new JSONArray());
						}
						String sessionId = "ss." + (sessions.length() + 1);
						String host = headers.get("host");
						String url = "https://" + (host != null ? host : "localhost:" + StandInServer.port()) + "/streams/" + sessionId + "/index.m3u8";
						sessions.put(new JSONObject().put("sessionId", sessionId).put("bodyId", value(fields.opt("80"))).put("offerId", offerId)
								.put("assetId", assetId).put("url", url));
						return MindHandlers.record("ipVodSession", new JSONObject().put("2760", new JSONObject().put("type", "id").put("value", sessionId))
								.put("48", url));
					}
				}
			}
		}
		return MindHandlers.error("badArgument", "no such IP VOD asset", offerId + " " + assetId);
	}

	/** The body's (80 or the BodyId header) settings of that kind, as data.json's body holds them. */
	private static JSONObject settings(String kind, JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(fields, headers);
		JSONObject settings = body == null ? null : body.optJSONObject("settings");
		if (settings == null || settings.optJSONObject(kind) == null) {
			return MindHandlers.error("badArgument", "no " + kind, body == null ? null : body.optString("bodyId"));
		}
		return MindHandlers.record(kind, settings.getJSONObject(kind));
	}

	/** The account's body named by 80, or by the BodyId header; null for another. */
	private static JSONObject body(JSONObject fields, Map<String, String> headers) {
		String bodyId = value(fields.opt("80"));
		bodyId = bodyId != null ? bodyId : headers.get("bodyid");
		JSONArray bodies = MindHandlers.data().optJSONArray("bodies");
		for (int i = 0; bodyId != null && bodies != null && i < bodies.length(); i++) {
			if (bodyId.equals(bodies.optJSONObject(i).optString("bodyId"))) {
				return bodies.optJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject savedPositionSet(String list, String idKey, JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = value(fields.opt("80"));
		String recordingId = value(fields.opt(idKey));
		synchronized (MindHandlers.class) {
			JSONArray all = MindHandlers.data().getJSONArray(list);
			for (int i = 0; recordingId != null && i < all.length(); i++) {
				JSONObject f = all.getJSONObject(i).getJSONObject("fields");
				if (recordingId.equals(value(f.opt(idKey))) && (bodyId == null || bodyId.equals(value(f.opt("80"))))) {
					f.put(idKey.equals("218") ? "316" : "247", fields.opt("247"));
					return MindHandlers.record("success", new JSONObject());
				}
			}
		}
		return MindHandlers.error("badArgument", "no such recording", recordingId);
	}

	private static String value(Object v) {
		if (v instanceof JSONObject) {
			v = ((JSONObject) v).opt("value");
		}
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}
}
