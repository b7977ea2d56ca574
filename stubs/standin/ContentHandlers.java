// Stand-in for the remote service (see StandInServer): its answers to the content details' requests (critic ratings, UI elements and transitions, recent activity, parental-control locks, PIN state and settings, cloud recordings, content locators, subscriptions, network DVR playability, on-demand node discovery, UI destinations, what a DVR shows), computed from the request and data.json.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each handler reads the request's fields by number and answers from the data's lists (made empty
 * when the data has none): criticRatings, uiElements, uiTransitions, recentActivity,
 * parentalLocks, parentalControls, cloudRecordings, bookmarks (content locators), subscriptions, recordings, uiDestinations.
 */
final class ContentHandlers {
	private ContentHandlers() {
	}

	static void register(Map<String, MindHandlers.Handler> handlers) {
		handlers.put("editorialCriticRatingSearch", ContentHandlers::editorialCriticRatingSearch);
		handlers.put("uiElementSearch", ContentHandlers::uiElementSearch);
		handlers.put("uiTransitionSearch", ContentHandlers::uiTransitionSearch);
		handlers.put("recentActivityItemStore", ContentHandlers::recentActivityItemStore);
		handlers.put("checkParentalControlsLockRequest", ContentHandlers::checkParentalControlsLockRequest);
		handlers.put("checkParentalControlsPinRequest", ContentHandlers::checkParentalControlsPinRequest);
		handlers.put("parentalSettingsGet", ContentHandlers::parentalSettingsGet);
		handlers.put("parentalSettingsStore", ContentHandlers::parentalSettingsStore);
		handlers.put("cloudRecordingSearch", ContentHandlers::cloudRecordingSearch);
		handlers.put("contentLocatorSearch", ContentHandlers::contentLocatorSearch);
		handlers.put("subscriptionSearch", ContentHandlers::subscriptionSearch);
		handlers.put("cdsRecordingPlayabilityCheck", ContentHandlers::cdsRecordingPlayabilityCheck);
		handlers.put("vodNodeDiscover", ContentHandlers::vodNodeDiscover);
		handlers.put("uiDestinationInstanceSearch", ContentHandlers::uiDestinationInstanceSearch);
		handlers.put("whatsOnSearch", ContentHandlers::whatsOnSearch);
		handlers.put("watchLiveShowSearch", ContentHandlers::watchLiveShowSearch);
	}

	/** The critic ratings of content 25 (of source 9501 when given): criticRatingList 9515. */
	private static JSONObject editorialCriticRatingSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("criticRatingList", new JSONObject().put("9515", select("criticRatings", fields, "25", "9501")));
	}

	/**
	 * The UI elements of display area 2519, narrowed by station 206 and button type 745 when given,
	 * at most 681 of them: uiElementList 2416.
	 */
	private static JSONObject uiElementSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray found = select("uiElements", fields, "2519", "206", "745");
		int count = fields.optInt("681", found.length());
		JSONArray out = new JSONArray();
		for (int i = 0; i < found.length() && i < count; i++) {
			out.put(found.get(i));
		}
		return MindHandlers.record("uiElementList", new JSONObject().put("2416", out));
	}

	/** The UI transitions of the ids 2425: uiTransitionList 2426. */
	private static JSONObject uiTransitionSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray ids = fields.optJSONArray("2425");
		JSONArray out = new JSONArray();
		JSONArray all = list("uiTransitions");
		for (int i = 0; ids != null && i < ids.length(); i++) {
			String wanted = value(ids.get(i));
			for (int j = 0; j < all.length(); j++) {
				if (wanted != null && wanted.equals(value(all.getJSONObject(j).getJSONObject("fields").opt("2425")))) {
					out.put(all.get(j));
				}
			}
		}
		return MindHandlers.record("uiTransitionList", new JSONObject().put("2426", out));
	}

	/** Keeps the stored activity (80 body, 238 collection, 25 content, 153 offer) in recentActivity. */
	private static JSONObject recentActivityItemStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			list("recentActivity").put(MindHandlers.record("recentActivityItem", new JSONObject(fields.toString())));
		}
		return MindHandlers.record("success", new JSONObject());
	}

	/**
	 * Whether the showing breaks the account's parental controls: it does when an entry of
	 * parentalLocks names its offer (153), its channel's station (1023, then 206) or its content
	 * (the cloud recording 1024's 25). checkParentalControlsLockResponse: 9008 lock duration, 9009
	 * violation.
	 */
	private static JSONObject checkParentalControlsLockRequest(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject channel = fields.optJSONObject("1023");
		JSONObject recording = fields.optJSONObject("1024");
		String offerId = value(fields.opt("153"));
		String stationId = channel != null && channel.optJSONObject("fields") != null ? value(channel.getJSONObject("fields").opt("206")) : null;
		String contentId = recording != null && recording.optJSONObject("fields") != null ? value(recording.getJSONObject("fields").opt("25")) : null;
		boolean violation = false;
		JSONArray locks = list("parentalLocks");
		for (int i = 0; i < locks.length(); i++) {
			JSONObject lock = locks.getJSONObject(i);
			violation |= offerId != null && MindHandlers.offerId(offerId).equals(lock.optString("153", null));
			violation |= stationId != null && stationId.equals(lock.optString("206", null));
			violation |= contentId != null && contentId.equals(lock.optString("25", null));
		}
		return MindHandlers.record("checkParentalControlsLockResponse", new JSONObject().put("9008", 0).put("9009", violation));
	}

	/**
	 * The parental-control state (5) of body 80, from its parentalControls entry (not set when it
	 * has none): checkParentalControlsPinResponse.
	 */
	private static JSONObject checkParentalControlsPinRequest(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("checkParentalControlsPinResponse", new JSONObject().put("5", parentalState(fields)));
	}

	/**
	 * The parental settings of body 80: its state (5), and from its parentalControls entry hide
	 * adult (394), block unrated TV (1749) and movies (1748) and the rating limits (1761, none
	 * without an entry).
	 */
	private static JSONObject parentalSettingsGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject settings = new JSONObject().put("5", parentalState(fields)).put("1761", new JSONArray());
		synchronized (MindHandlers.class) {
			JSONObject controls = parentalControls(value(fields.opt("80")));
			for (String field : new String[] {"394", "1749", "1748", "1761"}) {
				if (controls != null && controls.has(field)) {
					settings.put(field, controls.get(field));
				}
			}
		}
		return MindHandlers.record("parentalSettings", settings);
	}

	/**
	 * Stores the settings 2527 of body 80 (their state 5) when the PIN 2526 is the body's; a wrong
	 * PIN, or a body without parental controls, changes nothing and gets a trioError.
	 */
	private static JSONObject parentalSettingsStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONObject controls = parentalControls(value(fields.opt("80")));
			if (controls == null || !controls.optString("pin").equals(value(fields.opt("2526")))) {
				return MindHandlers.error("notAuthorized", "wrong parental control PIN", value(fields.opt("80")));
			}
			JSONObject settings = fields.optJSONObject("2527");
			Object state = settings != null && settings.optJSONObject("fields") != null ? settings.getJSONObject("fields").opt("5") : null;
			if (state != null) {
				controls.put("5", state);
			}
			return MindHandlers.record("success", new JSONObject());
		}
	}

	private static Object parentalState(JSONObject request) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONObject controls = parentalControls(value(request.opt("80")));
			return controls != null && controls.has("5") ? controls.get("5")
					: new JSONObject().put("type", "parentalControlsState").put("value", "notSet");
		}
	}

	/** The entry of parentalControls for the body (80, its PIN and state 5), or null. */
	private static JSONObject parentalControls(String bodyId) throws JSONException {
		JSONArray all = list("parentalControls");
		for (int i = 0; bodyId != null && i < all.length(); i++) {
			if (bodyId.equals(value(all.getJSONObject(i).opt("80")))) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** The cloud recordings of body 80, narrowed by id 236 and content 25: cloudRecordingList 1024. */
	private static JSONObject cloudRecordingSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("cloudRecordingList", new JSONObject().put("1024", select("cloudRecordings", fields, "80", "236", "25")));
	}

	/**
	 * The content locators of content 25 on body 80 (those contentLocatorCreate keeps, in bookmarks):
	 * contentLocatorList 9503.
	 */
	private static JSONObject contentLocatorSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("contentLocatorList", new JSONObject().put("9503", select("bookmarks", fields, "25", "80")));
	}

	/** The subscriptions of body 80, narrowed by collection 238: subscriptionList 9502. */
	private static JSONObject subscriptionSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("subscriptionList", new JSONObject().put("9502", select("subscriptions", fields, "80", "238")));
	}

	/**
	 * Whether network DVR recording 218 can be played: playable when complete, downloadingPlayable
	 * while in progress; an unknown recording is a trioError. cdsRecordingPlayabilityResult 988.
	 */
	private static JSONObject cdsRecordingPlayabilityCheck(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray found = select("recordings", fields, "218");
		if (value(fields.opt("218")) == null || found.length() == 0) {
			return MindHandlers.error("badArgument", "no such recording", value(fields.opt("218")));
		}
		String state = value(found.getJSONObject(0).getJSONObject("fields").opt("5"));
		String playability = "inProgress".equals(state) ? "downloadingPlayable" : "playable";
		return MindHandlers.record("cdsRecordingPlayabilityResult",
				new JSONObject().put("988", new JSONObject().put("type", "cdsRecordingPlayability").put("value", playability)));
	}

	/** A body of the account (80) has its on-demand node. */
	private static JSONObject vodNodeDiscover(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = value(fields.opt("80"));
		JSONArray bodies = MindHandlers.data().optJSONArray("bodies");
		for (int i = 0; bodyId != null && bodies != null && i < bodies.length(); i++) {
			if (bodyId.equals(bodies.getJSONObject(i).optString("bodyId"))) {
				return MindHandlers.record("success", new JSONObject());
			}
		}
		return MindHandlers.error("notAuthorized", "unknown body", bodyId);
	}

	/** The UI destinations of the ids 1010: uiDestinationInstanceList 2411. */
	private static JSONObject uiDestinationInstanceSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray ids = fields.optJSONArray("1010");
		JSONArray out = new JSONArray();
		JSONArray all = list("uiDestinations");
		for (int i = 0; ids != null && i < ids.length(); i++) {
			String wanted = value(ids.get(i));
			for (int j = 0; j < all.length(); j++) {
				if (wanted != null && wanted.equals(value(all.getJSONObject(j).getJSONObject("fields").opt("1010")))) {
					out.put(all.get(j));
				}
			}
		}
		return MindHandlers.record("uiDestinationInstanceList", new JSONObject().put("2411", out));
	}

	/**
	 * What body 80 shows (the station of the channel its last watch request, nowPlaying, told it to
	 * tune; before any, the body's tunedStation), or what the streaming session 1340 shows (the
	 * station of the channel it streams): the offer on now there,
	 * with that offer's ratings as the in-band LocksLimitsRating 2490 (328 MPAA, 162 TV, 272 the first
	 * internal rating): whatsOnList 2494, empty when nothing that airs now is shown.
	 */
	private static JSONObject whatsOnSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = value(fields.opt("80"));
		String station = null;
		JSONArray bodies = MindHandlers.data().optJSONArray("bodies");
		JSONObject tuned = null;
		for (int i = 0; bodyId != null && bodies != null && i < bodies.length(); i++) {
			if (bodyId.equals(bodies.getJSONObject(i).optString("bodyId"))) {
				station = bodies.getJSONObject(i).optString("tunedStation", null);
				JSONObject playing = bodies.getJSONObject(i).optJSONObject("nowPlaying");
				tuned = playing != null && "dvr:watch/channel".equals(playing.optString("1431")) && playing.optJSONObject("786") != null
						? playing.getJSONObject("786").optJSONObject("value") : null;
			}
		}
		String streamed = fields.has("1340") ? unnamed.StreamingSessionHost.get().contentOf(value(fields.opt("1340"))) : null;
		JSONArray channels = MindHandlers.data().optJSONArray("channels");
		for (int i = 0; channels != null && i < channels.length(); i++) {
			JSONObject channel = channels.getJSONObject(i).getJSONObject("fields");
			if (streamed != null ? streamed.equals(value(channel.opt("201")))
					: tuned != null && (tuned.optString("stationId").equals(value(channel.opt("206"))) || tuned.optString("channelNumber").equals(value(channel.opt("203"))))) {
				station = value(channel.opt("206"));
			}
		}
		JSONArray out = new JSONArray();
		if (station != null) {
			java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
			format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
			JSONObject now = new JSONObject().put("type", "date").put("value", format.format(new java.util.Date()));
			JSONObject search = new JSONObject().put("type", "offerSearch").put("fields",
					new JSONObject().put("206", new JSONObject().put("type", "id").put("value", station)).put("581", now).put("584", now));
			JSONArray offers = MindHandlers.answer(search, headers).getJSONObject("fields").getJSONArray("1320");
			if (offers.length() > 0) {
				JSONObject offer = offers.getJSONObject(0).getJSONObject("fields");
				JSONObject rating = new JSONObject().putOpt("328", offer.opt("328")).putOpt("162", offer.opt("162"));
				JSONArray internal = offer.optJSONArray("272");
				if (internal != null && internal.length() > 0) {
					rating.put("272", internal.get(0));
				}
				out.put(MindHandlers.record("whatsOn", new JSONObject().put("2490", MindHandlers.record("locksLimitsRating", rating))));
			}
		}
		return MindHandlers.record("whatsOnList", new JSONObject().put("2494", out));
	}

	/**
	 * The live shows of station 206 (the airings of its offers, with their fields) from now: the one
	 * on now and the next (mode 2482 nowAndNext), or the one after the next (another mode):
	 * watchLiveShowList 2481.
	 */
	private static JSONObject watchLiveShowSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
		format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		long now = System.currentTimeMillis();
		JSONObject search = new JSONObject().put("type", "offerSearch").put("fields", new JSONObject().put("206", fields.opt("206"))
				.put("581", new JSONObject().put("type", "date").put("value", format.format(new java.util.Date(now))))
				.put("584", new JSONObject().put("type", "date").put("value", format.format(new java.util.Date(now + 3 * 24 * 3600 * 1000L)))));
		JSONArray offers = MindHandlers.answer(search, headers).getJSONObject("fields").getJSONArray("1320");
		boolean nowAndNext = String.valueOf(fields.opt("2482")).contains("nowAndNext");
		JSONArray out = new JSONArray();
		for (int i = nowAndNext ? 0 : 2; i < offers.length() && i < (nowAndNext ? 2 : 3); i++) {
			out.put(MindHandlers.record("watchLiveShow", offers.getJSONObject(i).getJSONObject("fields")));
		}
		return MindHandlers.record("watchLiveShowList", new JSONObject().put("2481", out));
	}

	/** The records of the data's list whose fields match each key the request gives. */
	private static JSONArray select(String name, JSONObject request, String... keys) throws JSONException {
		JSONArray all = list(name);
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject record = all.getJSONObject(i);
			JSONObject fields = record.optJSONObject("fields");
			boolean match = fields != null;
			for (String key : keys) {
				String wanted = value(request.opt(key));
				if (match && wanted != null && !wanted.equals(value(fields.opt(key)))) {
					match = false;
				}
			}
			if (match) {
				out.put(record);
			}
		}
		return out;
	}

	/** The data's list of that name, made empty when the data has none yet. */
	private static JSONArray list(String name) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONObject data = MindHandlers.data();
			if (data.optJSONArray(name) == null) {
				data.put(name, new JSONArray());
			}
			return data.getJSONArray(name);
		}
	}

	/** A value as text: plain, or the value of an id-like {"type", "value"} object. */
	private static String value(Object v) {
		if (v instanceof JSONObject) {
			v = ((JSONObject) v).opt("value");
		}
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}
}
