// Stand-in for the remote service (see StandInServer): its answers to the action requests (delete, stop, cancel, recover and permanently delete recordings, keep a recording longer, record, unsubscribe, wishlists, watch on the DVR, app global data, recent activity), which change its data as each request says.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The action requests, each computed from its fields and the data (data.json, as loaded): deleted
 * recordings move to deletedRecordings (Recently Deleted), recovered ones move back, cancels drop
 * scheduled recordings and stop those in progress (5 recordingBodyState), with the single-offer
 * subscription each was made for, subscribe makes a subscription and its recording, in progress when
 * the showing is on now, else scheduled (the operator's billing answers unpaid: recording a
 * pay-per-view showing whose ppvOffers entry's PPV transport 571 doesn't say bought, 1846, is
 * refused), or, when the showing clashes with recordings that take all the body's tuners, answers
 * the conflicts; a
 * keep-until change is kept in the recording's 642
 * (or answered with the conflicts it causes on the body's disk), wishlists are kept in wishlists, and each body's last
 * watch request is kept as its nowPlaying. A recording is recovered only while it fits in its body's
 * disk room. Recordings are matched by 218 and, when the request names one, by body 80.
 */
final class ActionHandlers {
	private ActionHandlers() {
	}

	static void register(Map<String, MindHandlers.Handler> handlers) {
		handlers.put("recordingDelete", ActionHandlers::recordingDelete);
		handlers.put("cloudRecordingDelete", ActionHandlers::cloudRecordingDelete);
		handlers.put("recordingCancel", ActionHandlers::recordingCancel);
		handlers.put("recordingPermanentDelete", ActionHandlers::recordingPermanentDelete);
		handlers.put("recordingRecover", ActionHandlers::recordingRecover);
		handlers.put("contentStatusStore", ActionHandlers::contentStatusStore);
		handlers.put("contentLocatorCreate", ActionHandlers::contentLocatorCreate);
		handlers.put("subscribe", ActionHandlers::subscribe);
		handlers.put("recordingModify", ActionHandlers::recordingModify);
		handlers.put("unsubscribe", ActionHandlers::unsubscribe);
		handlers.put("syncRequest", ActionHandlers::syncRequest);
		handlers.put("wishlistStore", ActionHandlers::wishlistStore);
		handlers.put("uiNavigate", ActionHandlers::uiNavigate);
		handlers.put("streamingUrlGet", ActionHandlers::streamingUrlGet);
		handlers.put("appGlobalDataSearch", ActionHandlers::appGlobalDataSearch);
		handlers.put("recentActivityItemFind", ActionHandlers::recentActivityItemFind);
	}

	/** Moves the recordings 9310 of body 80 to Recently Deleted. */
	private static JSONObject recordingDelete(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONArray ids = ids(fields);
			JSONObject missing = findAll("recordings", ids, fields);
			if (missing != null) {
				return missing;
			}
			for (int i = 0; i < ids.length(); i++) {
				JSONObject recording = take("recordings", value(ids.get(i)), value(fields.opt("80")));
				list("deletedRecordings").put(recording);
			}
			return success();
		}
	}

	/** Deletes the cloud recording 236 (from cloudRecordings). */
	private static JSONObject cloudRecordingDelete(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONObject recording = takeBy("cloudRecordings", "236", value(fields.opt("236")));
			return recording == null ? MindHandlers.error("badArgument", "no such cloud recording", value(fields.opt("236"))) : success();
		}
	}

	/** Stops the recordings 9310 in progress (they become complete) and drops the scheduled ones, each with its single-offer subscription. */
	private static JSONObject recordingCancel(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONArray ids = ids(fields);
			JSONObject missing = findAll("recordings", ids, fields);
			if (missing != null) {
				return missing;
			}
			for (int i = 0; i < ids.length(); i++) {
				JSONObject recording = find("recordings", value(ids.get(i)), value(fields.opt("80")));
				String state = value(recording.getJSONObject("fields").opt("5"));
				JSONArray subs = recording.getJSONObject("fields").optJSONArray("653");
				JSONObject sub = subs != null && subs.length() > 0 ? subs.getJSONObject(0).getJSONObject("fields") : null;
				if (sub != null && "singleOffer".equals(value(sub.opt("219"))) && ("inProgress".equals(state) || "scheduled".equals(state))) {
					takeBy("subscriptions", "159", value(sub.opt("159")));
				}
				if ("inProgress".equals(state)) {
					recording.getJSONObject("fields").put("5", enumValue("recordingBodyState", "complete"));
				} else if ("scheduled".equals(state)) {
					take("recordings", value(ids.get(i)), value(fields.opt("80")));
				} else {
					return MindHandlers.error("badArgument", "recording is neither scheduled nor in progress", value(ids.get(i)));
				}
			}
			return success();
		}
	}

	/** Deletes the recordings 9310 for good, from Recently Deleted (or from the recordings). */
	private static JSONObject recordingPermanentDelete(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONArray ids = ids(fields);
			for (int i = 0; i < ids.length(); i++) {
				String id = value(ids.get(i));
				if (take("deletedRecordings", id, value(fields.opt("80"))) == null && take("recordings", id, value(fields.opt("80"))) == null) {
					return MindHandlers.error("badArgument", "no such recording", id);
				}
			}
			return success();
		}
	}

	/**
	 * Brings the recordings 9310 back from Recently Deleted, unless they no longer fit in their
	 * body's disk room (config diskCapacitySeconds, as for a keep-until change): the recordings it
	 * keeps now (in progress or complete, until their 642) and those recovered, by their length 28.
	 */
	private static JSONObject recordingRecover(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONArray ids = ids(fields);
			JSONObject missing = findAll("deletedRecordings", ids, fields);
			if (missing != null) {
				return missing;
			}
			java.util.Map<String, Long> needed = new java.util.HashMap<>();
			for (int i = 0; i < ids.length(); i++) {
				JSONObject recording = find("deletedRecordings", value(ids.get(i)), value(fields.opt("80")));
				String bodyId = value(recording.getJSONObject("fields").opt("80"));
				needed.merge(bodyId, recording.getJSONObject("fields").optInt("28") * 1000L, Long::sum);
				JSONObject body = body(bodyId);
				JSONObject config = body != null ? body.optJSONObject("config") : null;
				long capacity = config != null ? config.optLong("diskCapacitySeconds") * 1000L : 0;
				long kept = 0;
				JSONArray recordings = list("recordings");
				for (int j = 0; capacity > 0 && j < recordings.length(); j++) {
					JSONObject r = recordings.getJSONObject(j).getJSONObject("fields");
					if (bodyId.equals(value(r.opt("80"))) && takesRoom(r)
							&& (r.opt("642") == null || time(r.opt("642")) > System.currentTimeMillis())) {
						kept += r.optInt("28") * 1000L;
					}
				}
				if (capacity > 0 && kept + needed.get(bodyId) > capacity) {
					return MindHandlers.error("resourceUnavailable", "not enough storage space", value(ids.get(i)));
				}
			}
			for (int i = 0; i < ids.length(); i++) {
				list("recordings").put(take("deletedRecordings", value(ids.get(i)), value(fields.opt("80"))));
			}
			return success();
		}
	}

	/** Whether the recording takes disk room: one the DVR keeps, in progress or complete (as My Shows counts them). */
	private static boolean takesRoom(JSONObject recording) {
		return "inProgress".equals(value(recording.opt("5"))) || "complete".equals(value(recording.opt("5")));
	}

	/** Keeps the played status 1153 of the content 25 on body 80. */
	private static JSONObject contentStatusStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			if (value(fields.opt("25")) == null) {
				return MindHandlers.error("badArgument", "content id missing", "contentStatusStore");
			}
			list("contentStatus").put(MindHandlers.record("contentStatus", new JSONObject(fields.toString())));
			return success();
		}
	}

	/** A bookmark of the content 25 of the collection 238: the contentLocator, also kept in bookmarks. */
	private static JSONObject contentLocatorCreate(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			if (value(fields.opt("25")) == null || value(fields.opt("238")) == null) {
				return MindHandlers.error("badArgument", "content or collection id missing", "contentLocatorCreate");
			}
			JSONObject locator = MindHandlers.record("contentLocator",
					new JSONObject().put("25", fields.get("25")).put("238", fields.get("238")).putOpt("80", fields.opt("80")));
			list("bookmarks").put(locator);
			return locator;
		}
	}

	/**
	 * Records what 9314 names on body 80: a subscription (159 its id, 219 seasonPass for a
	 * collection, a subscription or a game, with the collection 238, singleOffer otherwise) and,
	 * for a showing, its recording (218) of the showing's start 248 and duration 28: in progress (5)
	 * when the showing is on now, else scheduled. A season pass of a collection records its episodes
	 * as they air, which the stand-in doesn't play out. A pay-per-view showing not bought is refused.
	 */
	private static JSONObject subscribe(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			String bodyId = value(fields.opt("80"));
			JSONObject source = fields.optJSONObject("9314");
			if (bodyId == null || body(bodyId) == null) {
				return MindHandlers.error("notAuthorized", "unknown body", bodyId);
			}
			if (source == null) {
				return MindHandlers.error("badArgument", "nothing to record", "subscribe");
			}
			JSONObject what = source.optJSONObject("fields") != null ? source.getJSONObject("fields") : new JSONObject();
			JSONObject conflicts = conflicts(body(bodyId), what);
			if (conflicts != null) {
				return conflicts;
			}
			JSONArray ppvOffers = list("ppvOffers");
			for (int i = 0; i < ppvOffers.length(); i++) {
				JSONObject offer = ppvOffers.getJSONObject(i).getJSONObject("fields");
				if (value(offer.opt("153")) != null && value(what.opt("153")) != null
						&& value(offer.opt("153")).equals(MindHandlers.offerId(value(what.opt("153")))) && !bought(offer)) {
					return MindHandlers.error("notAllowed", "pay-per-view offer not bought", value(what.opt("153")));
				}
			}
			boolean collection = "collection".equals(source.optString("type"));
			boolean pass = collection || "subscription".equals(source.optString("type")) || what.has("334");
			String subscriptionId = freeId("sb.", 6001);
			String recordingId = freeId("rc.", 5101);
			JSONObject type = enumValue("subscriptionType", pass ? "seasonPass" : "singleOffer");
			JSONObject subscription = MindHandlers.record("subscription", new JSONObject().put("80", id(bodyId)).put("159", id(subscriptionId))
					.put("219", type).putOpt("161", what.opt("161")).putOpt("238", pass ? what.opt("238") : null).put("9314", source));
			list("subscriptions").put(subscription);
			if (collection) {
				return MindHandlers.record("subscribeResult", new JSONObject().put("146", subscription));
			}
			long start = time(what.opt("248"));
			boolean onNow = start >= 0 && start <= System.currentTimeMillis() && System.currentTimeMillis() < start + what.optInt("28") * 1000L;
			JSONObject recording = new JSONObject().put("80", id(bodyId)).put("218", id(recordingId))
					.put("5", enumValue("recordingBodyState", onNow ? "inProgress" : "scheduled"))
					.put("653", new JSONArray().put(MindHandlers.record("subscriptionIdentifier", new JSONObject().put("159", id(subscriptionId)).put("219", type))));
			for (String key : new String[] {"161", "160", "25", "238", "133", "153", "248", "28"}) {
				recording.putOpt(key, what.opt(key));
			}
			list("recordings").put(MindHandlers.record("recording", recording));
			return MindHandlers.record("subscribeResult", new JSONObject().put("146", subscription));
		}
	}

	/**
	 * The clash of a showing (248 start, 28 seconds) with the body's scheduled and in-progress
	 * recordings, when they already take all its tuners (config tunerCount) for some of its time:
	 * those recordings will record (2502, as offers) and the showing won't (2503, all its time
	 * taken) or will be clipped (2505). Null when it doesn't clash (or has no time).
	 */
	private static JSONObject conflicts(JSONObject body, JSONObject what) throws JSONException {
		long start = time(what.opt("248"));
		int tuners = body.optJSONObject("config") != null ? body.getJSONObject("config").optInt("tunerCount") : 0;
		if (start < 0 || what.optInt("28") <= 0 || tuners <= 0) {
			return null;
		}
		long end = start + what.optInt("28") * 1000L;
		java.util.List<JSONObject> others = new java.util.ArrayList<>();
		java.util.TreeSet<Long> edges = new java.util.TreeSet<>(java.util.Arrays.asList(start, end));
		JSONArray recordings = list("recordings");
		for (int i = 0; i < recordings.length(); i++) {
			JSONObject f = recordings.getJSONObject(i).getJSONObject("fields");
			String state = value(f.opt("5"));
			long from = time(f.opt("248"));
			long to = from + f.optInt("28") * 1000L;
			if (body.optString("bodyId").equals(value(f.opt("80"))) && ("scheduled".equals(state) || "inProgress".equals(state))
					&& from >= 0 && from < end && start < to) {
				others.add(f);
				edges.add(Math.max(from, start));
				edges.add(Math.min(to, end));
			}
		}
		// The spans (between edges) where the other recordings take every tuner, and those recordings.
		long busy = 0;
		java.util.Set<JSONObject> winners = new java.util.LinkedHashSet<>();
		Long previous = null;
		for (Long edge : edges) {
			if (previous != null) {
				java.util.List<JSONObject> taking = new java.util.ArrayList<>();
				for (JSONObject f : others) {
					long from = time(f.opt("248"));
					if (from <= previous && edge <= from + f.optInt("28") * 1000L) {
						taking.add(f);
					}
				}
				if (taking.size() >= tuners) {
					busy += edge - previous;
					winners.addAll(taking);
				}
			}
			previous = edge;
		}
		if (winners.isEmpty()) {
			return null;
		}
		JSONArray willRecord = new JSONArray();
		for (JSONObject f : winners) {
			JSONObject offer = new JSONObject();
			for (String key : new String[] {"153", "161", "160", "25", "238", "133", "248", "28"}) {
				offer.putOpt(key, f.opt(key));
			}
			willRecord.put(MindHandlers.record("offer", offer));
		}
		JSONArray loser = new JSONArray().put(MindHandlers.record("offer", new JSONObject(what.toString())));
		return MindHandlers.record("subscriptionConflicts", new JSONObject().put("2502", willRecord).put(busy >= end - start ? "2503" : "2505", loser));
	}

	/**
	 * Keeps the recording 218 of body 80 until 642 (until the user deletes it, without 642). The
	 * body's disk holds config diskCapacitySeconds of recordings (no limit without it): a recording
	 * made or being made (complete or in progress) takes its length (28) for as long as it is kept
	 * (until its 642; for good without one), and a scheduled recording (248 start, 28 seconds) needs
	 * its length free at its start. When the change leaves a scheduled recording short of room, the
	 * answer is the conflicts: those with room will record (2502), those with none won't, the disk
	 * being full (2504), those with part of it will be clipped (2505), as offers (with their
	 * recording 218). A request that accepts them (the same recordings in its 2504 and 2505) is applied: the DVR cancels those
	 * that won't record and shortens those clipped to the room left.
	 */
	private static JSONObject recordingModify(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			String bodyId = value(fields.opt("80"));
			JSONObject record = find("recordings", value(fields.opt("218")), bodyId);
			if (bodyId == null || body(bodyId) == null || record == null) {
				return MindHandlers.error("badArgument", "no such recording", value(fields.opt("218")));
			}
			JSONObject target = record.getJSONObject("fields");
			Object keepUntil = fields.opt("642");
			JSONObject config = body(bodyId).optJSONObject("config");
			long capacity = config != null ? config.optLong("diskCapacitySeconds") * 1000L : 0;
			JSONArray recordings = list("recordings");
			JSONArray willRecord = new JSONArray();
			JSONArray wont = new JSONArray();
			JSONArray clipped = new JSONArray();
			java.util.Map<JSONObject, Long> room = new java.util.LinkedHashMap<>();
			for (int i = 0; capacity > 0 && i < recordings.length(); i++) {
				JSONObject s = recordings.getJSONObject(i).getJSONObject("fields");
				long at = time(s.opt("248"));
				if (!bodyId.equals(value(s.opt("80"))) || !"scheduled".equals(value(s.opt("5"))) || at < 0 || s.optInt("28") <= 0) {
					continue;
				}
				long kept = 0;
				for (int j = 0; j < recordings.length(); j++) {
					JSONObject r = recordings.getJSONObject(j).getJSONObject("fields");
					if (!bodyId.equals(value(r.opt("80"))) || !takesRoom(r)) {
						continue;
					}
					Object until = r == target ? keepUntil : r.opt("642");
					if (until == null || time(until) > at) {
						kept += r.optInt("28") * 1000L;
					}
				}
				long free = capacity - kept;
				JSONObject offer = new JSONObject();
				for (String key : new String[] {"218", "153", "161", "160", "25", "238", "133", "248", "28"}) {
					offer.putOpt(key, s.opt(key));
				}
				if (free >= s.optInt("28") * 1000L) {
					willRecord.put(MindHandlers.record("offer", offer));
				} else {
					(free <= 0 ? wont : clipped).put(MindHandlers.record("offer", offer));
					room.put(s, Math.max(free, 0));
				}
			}
			if (!room.isEmpty() && !(accepted(fields.optJSONArray("2504"), wont) && accepted(fields.optJSONArray("2505"), clipped))) {
				JSONObject conflicts = new JSONObject().put("2502", willRecord);
				if (wont.length() > 0) {
					conflicts.put("2504", wont);
				}
				if (clipped.length() > 0) {
					conflicts.put("2505", clipped);
				}
				return MindHandlers.record("subscriptionConflicts", conflicts);
			}
			for (java.util.Map.Entry<JSONObject, Long> entry : room.entrySet()) {
				if (entry.getValue() == 0) {
					take("recordings", value(entry.getKey().opt("218")), bodyId);
				} else {
					entry.getKey().put("28", entry.getValue() / 1000L);
				}
			}
			if (keepUntil == null) {
				target.remove("642");
			} else {
				target.put("642", keepUntil);
			}
			return success();
		}
	}

	/** Whether the request's offers hold every recording (218) of the conflicts. */
	private static boolean accepted(JSONArray request, JSONArray conflicts) throws JSONException {
		java.util.Set<String> ids = new java.util.HashSet<>();
		for (int i = 0; request != null && i < request.length(); i++) {
			JSONObject f = request.getJSONObject(i).optJSONObject("fields");
			ids.add(f != null ? value(f.opt("218")) : null);
		}
		for (int i = 0; i < conflicts.length(); i++) {
			if (!ids.contains(value(conflicts.getJSONObject(i).getJSONObject("fields").opt("218")))) {
				return false;
			}
		}
		return true;
	}

	/** The time of a date value ("yyyy-MM-dd HH:mm:ss") in milliseconds, or -1. */
	private static long time(Object date) {
		String text = value(date);
		if (text == null) {
			return -1;
		}
		try {
			return java.time.LocalDateTime.parse(text.replace(' ', 'T')).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
		} catch (java.time.format.DateTimeParseException e) {
			return -1;
		}
	}

	/** Drops the subscription 159 (and its scheduled recordings). */
	private static JSONObject unsubscribe(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			String subscriptionId = value(fields.opt("159"));
			if (takeBy("subscriptions", "159", subscriptionId) == null) {
				return MindHandlers.error("badArgument", "no such subscription", subscriptionId);
			}
			JSONArray recordings = list("recordings");
			for (int i = recordings.length() - 1; i >= 0; i--) {
				JSONObject f = recordings.getJSONObject(i).getJSONObject("fields");
				JSONArray subs = f.optJSONArray("653");
				boolean ofIt = subs != null && subs.length() > 0 && subscriptionId.equals(value(subs.getJSONObject(0).getJSONObject("fields").opt("159")));
				if (ofIt && "scheduled".equals(value(f.opt("5")))) {
					recordings.remove(i);
				}
			}
			return success();
		}
	}

	/** The body's databases 9313 are always in sync here. */
	private static JSONObject syncRequest(JSONObject fields, Map<String, String> headers) throws JSONException {
		return body(value(fields.opt("80"))) == null ? MindHandlers.error("notAuthorized", "unknown body", value(fields.opt("80"))) : success();
	}

	/** Stores the wishlist on body 80 (a new one gets its id 9312): the wishlist as stored. */
	private static JSONObject wishlistStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			if (body(value(fields.opt("80"))) == null) {
				return MindHandlers.error("notAuthorized", "unknown body", value(fields.opt("80")));
			}
			JSONObject stored = new JSONObject(fields.toString());
			String wishlistId = value(stored.opt("9312"));
			if (wishlistId == null) {
				wishlistId = "wl." + (7001 + list("wishlists").length());
				stored.put("9312", id(wishlistId));
			} else {
				takeBy("wishlists", "9312", wishlistId);
			}
			JSONObject wishlist = MindHandlers.record("wishlist", stored);
			list("wishlists").put(wishlist);
			return wishlist;
		}
	}

	/** Body 80 goes where 1431 (with parameters 786) says: kept as its nowPlaying. */
	private static JSONObject uiNavigate(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			JSONObject body = body(value(fields.opt("80")));
			if (body == null) {
				return MindHandlers.error("notAuthorized", "unknown body", value(fields.opt("80")));
			}
			if (fields.optString("1431").isEmpty()) {
				return MindHandlers.error("badArgument", "nowhere to go", "uiNavigate");
			}
			JSONObject params = fields.optJSONObject("786");
			String recordingId = params == null ? null : params.optJSONObject("value") != null ? params.getJSONObject("value").optString("recordingId", null) : null;
			if (recordingId != null && find("recordings", recordingId, body.getString("bodyId")) == null) {
				return MindHandlers.error("badArgument", "no such recording", recordingId);
			}
			body.put("nowPlaying", new JSONObject().put("1431", fields.get("1431")).putOpt("786", params));
			return success();
		}
	}

	/** The streaming URL 48 of the cloud recording 236. */
	private static JSONObject streamingUrlGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			String id = value(fields.opt("236"));
			JSONArray all = list("cloudRecordings");
			for (int i = 0; id != null && i < all.length(); i++) {
				if (id.equals(value(all.getJSONObject(i).getJSONObject("fields").opt("236")))) {
					return MindHandlers.record("streamingUrl", new JSONObject().put("48", base(headers) + "/streams/" + id + ".m3u8"));
				}
			}
			return MindHandlers.error("badArgument", "no such cloud recording", id);
		}
	}

	/** The app's base addresses on this server: appGlobalDataList 805 of {427 key, 16 value}, at most 681. */
	private static JSONObject appGlobalDataSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String[][] entries = {{"logoImageBaseUrl", "/logos"}, {"externalBaseUrl", "/images"}, {"externalVodBaseUrl", "/vod/images"},
				{"internalBaseUrl", "/images"}, {"internalVodBaseUrl", "/vod/images"}};
		int count = fields.optInt("681", entries.length);
		JSONArray out = new JSONArray();
		for (int i = 0; i < entries.length && out.length() < count; i++) {
			out.put(MindHandlers.record("appGlobalData", new JSONObject().put("427", entries[i][0]).put("16", base(headers) + entries[i][1])));
		}
		return MindHandlers.record("appGlobalDataList", new JSONObject().put("805", out));
	}

	/** The recent activity of body 80: its recordings, newest first, as feedItemResults 1289. */
	private static JSONObject recentActivityItemFind(JSONObject fields, Map<String, String> headers) throws JSONException {
		synchronized (MindHandlers.class) {
			String bodyId = value(fields.opt("80"));
			if (body(bodyId) == null) {
				return MindHandlers.error("notAuthorized", "unknown body", bodyId);
			}
			JSONArray recordings = list("recordings");
			JSONArray items = new JSONArray();
			for (int i = recordings.length() - 1; i >= 0; i--) {
				JSONObject f = recordings.getJSONObject(i).getJSONObject("fields");
				if (bodyId.equals(value(f.opt("80")))) {
					items.put(MindHandlers.record("feedItem", new JSONObject().putOpt("161", f.opt("161")).putOpt("25", f.opt("25"))
							.putOpt("238", f.opt("238")).putOpt("218", f.opt("218"))));
				}
			}
			return MindHandlers.record("feedItemResults", new JSONObject().put("1289", items));
		}
	}

	/** A request naming no recordings (9310) is refused by the callers' checks below. */
	private static JSONArray ids(JSONObject fields) {
		JSONArray ids = fields.optJSONArray("9310");
		return ids != null ? ids : new JSONArray();
	}

	/** A trioError when a recording of ids is not in the list (or none is named), else null. */
	private static JSONObject findAll(String list, JSONArray ids, JSONObject fields) throws JSONException {
		if (ids.length() == 0) {
			return MindHandlers.error("badArgument", "no recording named", list);
		}
		for (int i = 0; i < ids.length(); i++) {
			if (find(list, value(ids.get(i)), value(fields.opt("80"))) == null) {
				return MindHandlers.error("badArgument", "no such recording", value(ids.get(i)));
			}
		}
		return null;
	}

	private static JSONObject find(String list, String recordingId, String bodyId) throws JSONException {
		JSONArray all = list(list);
		for (int i = 0; i < all.length(); i++) {
			JSONObject f = all.getJSONObject(i).getJSONObject("fields");
			if (recordingId != null && recordingId.equals(value(f.opt("218"))) && (bodyId == null || bodyId.equals(value(f.opt("80"))))) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject take(String list, String recordingId, String bodyId) throws JSONException {
		JSONObject record = find(list, recordingId, bodyId);
		if (record != null) {
			JSONArray all = list(list);
			for (int i = 0; i < all.length(); i++) {
				if (all.get(i) == record) {
					all.remove(i);
					break;
				}
			}
		}
		return record;
	}

	private static JSONObject takeBy(String list, String key, String wanted) throws JSONException {
		JSONArray all = list(list);
		for (int i = 0; wanted != null && i < all.length(); i++) {
			if (wanted.equals(value(all.getJSONObject(i).getJSONObject("fields").opt(key)))) {
				JSONObject record = all.getJSONObject(i);
				all.remove(i);
				return record;
			}
		}
		return null;
	}

	/** The ids given in this run. */
	private static final java.util.Set<String> GIVEN = new java.util.HashSet<>();

	/** The first id (prefix and number from first on) that the data holds nowhere and that was not given before in this run. */
	private static String freeId(String prefix, int first) {
		String data = MindHandlers.data().toString();
		for (int n = first; ; n++) {
			if (!data.contains("\"" + prefix + n + "\"") && GIVEN.add(prefix + n)) {
				return prefix + n;
			}
		}
	}

	/** Whether the offer's PPV transport (571) says it is bought (1846). */
	private static boolean bought(JSONObject offer) throws JSONException {
		JSONArray transports = offer.optJSONArray("571");
		for (int i = 0; transports != null && i < transports.length(); i++) {
			JSONObject transport = transports.getJSONObject(i).getJSONObject("fields");
			if ("ppv".equals(value(transport.opt("572")))) {
				return transport.optBoolean("1846");
			}
		}
		return false;
	}

	/** The data's list of that name, made empty when the data has none yet. */
	private static JSONArray list(String name) throws JSONException {
		JSONObject data = MindHandlers.data();
		if (data.optJSONArray(name) == null) {
			data.put(name, new JSONArray());
		}
		return data.getJSONArray(name);
	}

	private static JSONObject body(String bodyId) throws JSONException {
		JSONArray bodies = MindHandlers.data().optJSONArray("bodies");
		for (int i = 0; bodyId != null && bodies != null && i < bodies.length(); i++) {
			if (bodyId.equals(bodies.getJSONObject(i).optString("bodyId"))) {
				return bodies.getJSONObject(i);
			}
		}
		return null;
	}

	private static String base(Map<String, String> headers) {
		String host = headers.get("host");
		return "https://" + (host != null ? host : "localhost:" + StandInServer.port());
	}

	private static JSONObject success() throws JSONException {
		return MindHandlers.record("success", new JSONObject());
	}

	private static JSONObject id(String value) throws JSONException {
		return new JSONObject().put("type", "id").put("value", value);
	}

	private static JSONObject enumValue(String type, String value) throws JSONException {
		return new JSONObject().put("type", type).put("value", value);
	}

	/** A value as text: plain, or the value of an id-like {"type", "value"} object. */
	private static String value(Object v) {
		if (v instanceof JSONObject) {
			v = ((JSONObject) v).opt("value");
		}
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}
}
