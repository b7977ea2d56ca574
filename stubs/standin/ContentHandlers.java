// Stand-in for the remote service (see StandInServer): its answers to the content details' requests (critic ratings, UI elements and transitions, recent activity, parental-control locks, cloud recordings, content locators, subscriptions, network DVR playability, on-demand node discovery, UI destinations), computed from the request and data.json.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each handler reads the request's fields by number and answers from the data's lists (made empty
 * when the data has none): criticRatings, uiElements, uiTransitions, recentActivity,
 * parentalLocks, cloudRecordings, contentLocators, subscriptions, recordings, uiDestinations.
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
		handlers.put("cloudRecordingSearch", ContentHandlers::cloudRecordingSearch);
		handlers.put("contentLocatorSearch", ContentHandlers::contentLocatorSearch);
		handlers.put("subscriptionSearch", ContentHandlers::subscriptionSearch);
		handlers.put("cdsRecordingPlayabilityCheck", ContentHandlers::cdsRecordingPlayabilityCheck);
		handlers.put("vodNodeDiscover", ContentHandlers::vodNodeDiscover);
		handlers.put("uiDestinationInstanceSearch", ContentHandlers::uiDestinationInstanceSearch);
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
			violation |= offerId != null && offerId.equals(lock.optString("153", null));
			violation |= stationId != null && stationId.equals(lock.optString("206", null));
			violation |= contentId != null && contentId.equals(lock.optString("25", null));
		}
		return MindHandlers.record("checkParentalControlsLockResponse", new JSONObject().put("9008", 0).put("9009", violation));
	}

	/** The cloud recordings of body 80, narrowed by id 236 and content 25: cloudRecordingList 1024. */
	private static JSONObject cloudRecordingSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("cloudRecordingList", new JSONObject().put("1024", select("cloudRecordings", fields, "80", "236", "25")));
	}

	/** The streaming locators of content 25: contentLocatorList 9503. */
	private static JSONObject contentLocatorSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("contentLocatorList", new JSONObject().put("9503", select("contentLocators", fields, "25")));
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
