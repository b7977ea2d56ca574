// Stand-in for the remote service (see StandInServer): its answers to the device-data and account-service requests (mind states, out-of-home proxy, USB media servers, UI cache update messages, callback policies, direct tune, video partners and the user's exclusions of them, push registration, device features, analytics events, episode guides, watch stickiness), computed from the request and data.json.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device-data requests (the minds' and channel list's states, the out-of-home proxy, the
 * known hosts) and the account services (callback policies, direct tune instructions, video
 * partners, push registration, device features, analytics events, episode guides and watch
 * stickiness). Each reads the request's fields by number and
 * the data; a body not on the account gets a trioError.
 */
final class AccountHandlers {
	private AccountHandlers() {
	}

	static void register(Map<String, MindHandlers.Handler> handlers) {
		handlers.put("outOfHomeProxyInfoGet", AccountHandlers::outOfHomeProxyInfoGet);
		handlers.put("networkedResourceStateEventRegister", AccountHandlers::networkedResourceStateEventRegister);
		handlers.put("serviceStateEventRegister", AccountHandlers::serviceStateEventRegister);
		handlers.put("channelListStateEventRegister", AccountHandlers::channelListStateEventRegister);
		handlers.put("knownHostItemSearch", AccountHandlers::knownHostItemSearch);
		handlers.put("uiCacheUpdateMessageSearch", AccountHandlers::uiCacheUpdateMessageSearch);
		handlers.put("callbackPolicySearch", AccountHandlers::callbackPolicySearch);
		handlers.put("directTuneInstructionsGet", AccountHandlers::directTuneInstructionsGet);
		handlers.put("partnerInfoSearch", AccountHandlers::partnerInfoSearch);
		handlers.put("partnerExclusionSearch", AccountHandlers::partnerExclusionSearch);
		handlers.put("partnerExclusionList", AccountHandlers::partnerExclusionStore);
		handlers.put("uiAppliedExclusionSearch", AccountHandlers::uiAppliedExclusionSearch);
		handlers.put("eventLog", AccountHandlers::eventLog);
		handlers.put("episodeGuide1ContentSearch", AccountHandlers::episodeGuide1ContentSearch);
		handlers.put("collectionActivityStore", AccountHandlers::collectionActivityStore);
		handlers.put("collectionActivitySearch", AccountHandlers::collectionActivitySearch);
	}

	/**
	 * The plain JSON endpoints, or null for a request that is not one of them: GET
	 * /v1/configs/android/APP (the push project of the app), POST /v1/tokens {projectName, token}
	 * (kept, answered with the re-registration interval), POST /deviceFeatureSearch {bodyId,
	 * features:[{featureName}]} (the body's feature attributes).
	 */
	static JSONObject http(String method, String path, String body, Map<String, String> headers) throws JSONException {
		JSONObject push = MindHandlers.data().optJSONObject("push");
		if ("GET".equals(method) && path.startsWith("/v1/configs/android/") && push != null) {
			if (body(headers.get("bodyid")) == null) {
				return MindHandlers.error("notAuthorized", "unknown body", headers.get("bodyid"));
			}
			String app = path.substring("/v1/configs/android/".length());
			if (!app.equals(push.getString("application"))) {
				return MindHandlers.error("badArgument", "no push project for the application", app);
			}
			return new JSONObject().put("projectName", push.getString("projectName")).put("applicationId", push.getString("applicationId"))
					.put("apiKey", push.getString("apiKey")).put("projectId", push.getString("projectId"));
		}
		if ("POST".equals(method) && path.equals("/v1/tokens") && push != null) {
			JSONObject request = new JSONObject(body);
			if (!push.getString("projectName").equals(request.optString("projectName")) || request.optString("token").isEmpty()) {
				return MindHandlers.error("badArgument", "token of no known project", request.optString("projectName"));
			}
			synchronized (MindHandlers.class) {
				JSONArray tokens = MindHandlers.data().optJSONArray("pushTokens");
				if (tokens == null) {
					tokens = new JSONArray();
					MindHandlers.data().put("pushTokens", tokens);
				}
				tokens.put(new JSONObject().put("bodyId", headers.get("bodyid")).put("token", request.getString("token")));
			}
			return new JSONObject().put("callbackInterval", push.getInt("callbackInterval"));
		}
		if ("POST".equals(method) && path.equals("/deviceFeatureSearch")) {
			JSONObject request = new JSONObject(body);
			JSONObject device = body(request.optString("bodyId"));
			if (device == null) {
				return MindHandlers.error("notAuthorized", "unknown body", request.optString("bodyId"));
			}
			JSONObject known = device.optJSONObject("deviceFeatures");
			JSONArray wanted = request.optJSONArray("features");
			JSONArray features = new JSONArray();
			for (int i = 0; wanted != null && i < wanted.length(); i++) {
				String name = wanted.getJSONObject(i).optString("featureName");
				JSONObject attributes = known == null ? null : known.optJSONObject(name);
				if (attributes == null) {
					continue;
				}
				JSONArray out = new JSONArray();
				for (java.util.Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
					String key = keys.next();
					out.put(new JSONObject().put("attributeName", key).put("attributeValue", attributes.getString(key)));
				}
				features.put(new JSONObject().put("featureName", name).put("attributes", out));
			}
			return new JSONObject().put("features", features);
		}
		return null;
	}

	/** Where body 80 is reached away from home: this server (1736/1737 secure, 1738/1739 streaming), for a body that streams. */
	private static JSONObject outOfHomeProxyInfoGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(bodyIdOf(fields, headers));
		if (body == null || !has(body.optJSONArray("features"), "streaming")) {
			return MindHandlers.error("notAuthorized", "no out-of-home streaming for the body", bodyIdOf(fields, headers));
		}
		String[] hostPort = hostPort(headers);
		int port = Integer.parseInt(hostPort[1]);
		return MindHandlers.record("outOfHomeStreamingProxyInfo", new JSONObject().put("1736", hostPort[0]).put("1737", port)
				.put("1738", hostPort[0]).put("1739", port));
	}

	/** The state of the first resource named in 1664: networkedResourceStateEvent (1664 the name, 5 its state, 1663 available). */
	private static JSONObject networkedResourceStateEventRegister(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray names = fields.optJSONArray("1664");
		JSONObject minds = MindHandlers.data().optJSONObject("minds");
		if (names == null || names.length() == 0 || minds == null || !minds.has(names.getString(0))) {
			return MindHandlers.error("badArgument", "no such networked resource", String.valueOf(names));
		}
		String name = names.getString(0);
		return MindHandlers.record("networkedResourceStateEvent", new JSONObject().put("1664", name)
				.put("5", MindHandlers.record("networkedResourceState", new JSONObject().put("1663", minds.getBoolean(name)))));
	}

	/** The service's state: serviceStateEvent 2028, whether the account has service. */
	private static JSONObject serviceStateEventRegister(JSONObject fields, Map<String, String> headers) throws JSONException {
		return MindHandlers.record("serviceStateEvent", new JSONObject().put("2028", MindHandlers.data().has("account")));
	}

	/** Whether the lineup of body 80 is there: channelListStateEvent 5, channelListState 1008. */
	private static JSONObject channelListStateEventRegister(JSONObject fields, Map<String, String> headers) throws JSONException {
		boolean available = MindHandlers.channels(body(bodyIdOf(fields, headers))).length() > 0;
		return MindHandlers.record("channelListStateEvent", new JSONObject()
				.put("5", MindHandlers.record("channelListState", new JSONObject().put("1008", available))));
	}

	/**
	 * The UI cache update messages waiting for body 80 (its uiCacheUpdateMessages, none when it has
	 * none): uiCacheUpdateMessageList 2530 of uiCacheUpdateMessage.
	 */
	private static JSONObject uiCacheUpdateMessageSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(bodyIdOf(fields, headers));
		if (body == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONArray waiting = body.optJSONArray("uiCacheUpdateMessages");
		JSONArray messages = new JSONArray();
		for (int i = 0; waiting != null && i < waiting.length(); i++) {
			messages.put(MindHandlers.record("uiCacheUpdateMessage", waiting.getJSONObject(i)));
		}
		return MindHandlers.record("uiCacheUpdateMessageList", new JSONObject().put("2530", messages));
	}

	/**
	 * The hosts of kind 2546 that body 80 knows of (its usbMediaServers for "usbMediaServer"), or
	 * those that offer the services 1425 (the account's bodies for "_tivo-mindrpc._tcp", each with
	 * its body id 80): knownHostItemList 1424 of knownHostItem (513 name, 1423 unique name, 521 its
	 * service with the attributes 1432).
	 */
	private static JSONObject knownHostItemSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(bodyIdOf(fields, headers));
		if (body == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		String kind = valueOf(fields, "2546");
		JSONArray servers = "usbMediaServer".equals(kind) ? body.optJSONArray("usbMediaServers") : null;
		JSONArray items = new JSONArray();
		JSONArray services = fields.optJSONArray("1425");
		JSONArray bodies = MindHandlers.data().getJSONArray("bodies");
		for (int i = 0; services != null && services.toString().contains("\"_tivo-mindrpc._tcp\"") && i < bodies.length(); i++) {
			JSONObject host = bodies.getJSONObject(i);
			items.put(MindHandlers.record("knownHostItem", new JSONObject().put("80", new JSONObject().put("type", "id").put("value", host.getString("bodyId")))
					.put("513", host.getString("name"))));
		}
		for (int i = 0; servers != null && i < servers.length(); i++) {
			JSONObject server = servers.getJSONObject(i);
			JSONObject service = MindHandlers.record("knownHostService", new JSONObject().put("1432", server.getJSONArray("attributes")));
			items.put(MindHandlers.record("knownHostItem", new JSONObject().put("513", server.getString("name"))
					.put("1423", server.getString("uniqueName")).put("521", new JSONArray().put(service))));
		}
		return MindHandlers.record("knownHostItemList", new JSONObject().put("1424", items));
	}

	/**
	 * The account's callback policies, whichever names 967 the client lists (the service decides
	 * them; channelSearch sets the query cache's refresh): callbackPolicyList 969 of
	 * callbackPolicy (967 name, 963 interval in seconds).
	 */
	private static JSONObject callbackPolicySearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (body(bodyIdOf(fields, headers)) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONObject policies = MindHandlers.data().optJSONObject("callbackPolicies");
		JSONArray out = new JSONArray();
		for (java.util.Iterator<String> names = policies == null ? java.util.Collections.emptyIterator() : policies.keys(); names.hasNext(); ) {
			String name = names.next();
			out.put(MindHandlers.record("callbackPolicy", new JSONObject().put("967", name).put("963", policies.getInt(name))));
		}
		return MindHandlers.record("callbackPolicyList", new JSONObject().put("969", out));
	}

	/**
	 * The direct tune channels of the lineup of body 80: directTuneInstructions 1184 of
	 * directTuneConfiguration (1180 the channel association: 1179 number, 1050 name, 152 channel
	 * name; 1125 the application, its UI destination 985/1010; 1009 image URLs).
	 */
	private static JSONObject directTuneInstructionsGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (body(bodyIdOf(fields, headers)) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONArray all = MindHandlers.data().optJSONArray("directTune");
		JSONArray out = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject tune = all.getJSONObject(i);
			JSONObject association = new JSONObject().put("1179", new JSONObject().put("type", "channelNumber").put("value", tune.getString("channelNumber")))
					.put("1050", tune.getString("name")).put("152", tune.getString("channelName"));
			JSONObject reference = MindHandlers.record("directTuneUiDestinationIdAppReference", new JSONObject().put("1010", id(tune.getString("uiDestinationId"))));
			JSONArray images = new JSONArray();
			JSONArray paths = tune.optJSONArray("images");
			for (int j = 0; paths != null && j < paths.length(); j++) {
				images.put("https://" + String.join(":", hostPort(headers)) + paths.getString(j));
			}
			out.put(MindHandlers.record("directTuneConfiguration", new JSONObject()
					.put("1180", MindHandlers.record("directTuneChannelAssociation", association))
					.put("1125", MindHandlers.record("directTuneApplication", new JSONObject().put("985", reference)))
					.put("1009", images)));
		}
		return MindHandlers.record("directTuneInstructions", new JSONObject().put("1184", out));
	}

	/** The account's video partners: partnerInfoList 40 of partnerInfo (39 id, 196 and 749 name, 1010 UI destination, 1794 MSO data, 1803 video services). */
	private static JSONObject partnerInfoSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (body(bodyIdOf(fields, headers)) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONArray all = MindHandlers.data().optJSONArray("partners");
		JSONArray out = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject partner = all.getJSONObject(i);
			JSONObject info = new JSONObject().put("39", id(partner.getString("id"))).put("196", partner.getString("name"))
					.put("749", partner.getString("name"))
					.put("1794", new JSONArray()).put("1803", new JSONArray());
			if (partner.has("uiDestinationId")) {
				info.put("1010", id(partner.getString("uiDestinationId")));
			}
			out.put(MindHandlers.record("partnerInfo", info));
		}
		return MindHandlers.record("partnerInfoList", new JSONObject().put("40", out));
	}

	/** The partners the user excluded on body 80: partnerExclusionList 2545 of partner ids. */
	private static JSONObject partnerExclusionSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(bodyIdOf(fields, headers));
		if (body == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONArray excluded = body.optJSONArray("excludedPartners");
		JSONArray out = new JSONArray();
		for (int i = 0; excluded != null && i < excluded.length(); i++) {
			out.put(id(excluded.getString(i)));
		}
		return MindHandlers.record("partnerExclusionList", new JSONObject().put("2545", out));
	}

	/** The partners the user excludes on body 80 from now on (the list sent, 2545 of partner ids): success. */
	private static JSONObject partnerExclusionStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(bodyIdOf(fields, headers));
		if (body == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONArray ids = fields.optJSONArray("2545");
		JSONArray excluded = new JSONArray();
		for (int i = 0; ids != null && i < ids.length(); i++) {
			excluded.put(ids.get(i) instanceof JSONObject ? ids.getJSONObject(i).optString("value") : ids.getString(i));
		}
		synchronized (MindHandlers.class) {
			body.put("excludedPartners", excluded);
		}
		return MindHandlers.record("success", new JSONObject());
	}

	/**
	 * The exclusions the service applies for body 80 (the user's exclusions of partners kept for it):
	 * uiAppliedExclusionList 2397 of uiAppliedExclusion (481 partner id, 2396 source service).
	 */
	private static JSONObject uiAppliedExclusionSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = body(bodyIdOf(fields, headers));
		if (body == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONArray excluded = body.optJSONArray("excludedPartners");
		JSONArray out = new JSONArray();
		for (int i = 0; excluded != null && i < excluded.length(); i++) {
			out.put(MindHandlers.record("uiAppliedExclusion", new JSONObject().put("481", id(excluded.getString(i)))
					.put("2396", new JSONObject().put("type", "uiAppliedExclusionSource").put("value", "service"))));
		}
		return MindHandlers.record("uiAppliedExclusionList", new JSONObject().put("2397", out));
	}

	/** The app's events (1258, each with 9040 its name, 9041 its attributes, 80 the body; or a live log event) are kept in the data's eventLog: success. */
	private static JSONObject eventLog(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray events = fields.optJSONArray("1258");
		synchronized (MindHandlers.class) {
			JSONArray log = MindHandlers.data().optJSONArray("eventLog");
			if (log == null) {
				log = new JSONArray();
				MindHandlers.data().put("eventLog", log);
			}
			for (int i = 0; events != null && i < events.length(); i++) {
				JSONObject event = events.getJSONObject(i).optJSONObject("fields");
				if (event != null) {
					JSONObject attributes = event.optJSONObject("9041");
					// A live log event (viewStartEvent, viewStopEvent) has no 9040: its type names it, and its fields are its attributes.
					boolean named = event.has("9040");
					log.put(new JSONObject().put("name", named ? event.optString("9040") : events.getJSONObject(i).optString("type")).putOpt("bodyId", valueOf(event, "80"))
							.put("attributes", !named ? event : attributes != null && attributes.has("value") ? attributes.get("value") : new JSONObject()));
				}
			}
		}
		return MindHandlers.record("success", new JSONObject());
	}

	/**
	 * The episodes of collection 238 (the data's episodeGuides), from offset 396, at most 681:
	 * with format 683 idSequence their content ids (idSequence 668), else episodeGuide1ContentList
	 * 1248 of episodeGuide1Content (25 content id, 253 season).
	 */
	private static JSONObject episodeGuide1ContentSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (body(bodyIdOf(fields, headers)) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyIdOf(fields, headers));
		}
		JSONObject guides = MindHandlers.data().optJSONObject("episodeGuides");
		JSONArray episodes = guides == null ? null : guides.optJSONArray(String.valueOf(valueOf(fields, "238")));
		if (episodes == null) {
			return MindHandlers.error("badArgument", "no episode guide for the collection", valueOf(fields, "238"));
		}
		int offset = Math.max(0, fields.optInt("396", 0));
		int count = fields.optInt("681", episodes.length());
		boolean ids = "idSequence".equals(valueOf(fields, "683"));
		JSONArray out = new JSONArray();
		for (int i = offset; i < episodes.length() && out.length() < count; i++) {
			JSONObject episode = episodes.getJSONObject(i);
			out.put(ids ? id(episode.getString("content")) : MindHandlers.record("episodeGuide1Content",
					new JSONObject().put("25", id(episode.getString("content"))).put("253", episode.getInt("season"))));
		}
		return ids ? MindHandlers.record("idSequence", new JSONObject().put("668", out))
				: MindHandlers.record("episodeGuide1ContentList", new JSONObject().put("1248", out));
	}

	/**
	 * Keeps where the viewer is in collection 238 on body 80, per view type 254 and partner 39:
	 * the showing 252 and its season 253, stamped 121 now, in the data's collectionActivities.
	 */
	private static JSONObject collectionActivityStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyIdOf(fields, headers);
		if (body(bodyId) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyId);
		}
		JSONObject activity = new JSONObject().put("80", id(bodyId)).putOpt("238", fields.opt("238")).putOpt("252", fields.opt("252"))
				.putOpt("253", fields.opt("253")).putOpt("254", fields.opt("254")).putOpt("39", fields.opt("39"))
				.put("121", new JSONObject().put("type", "date").put("value", utcNow()));
		synchronized (MindHandlers.class) {
			JSONArray all = MindHandlers.data().optJSONArray("collectionActivities");
			JSONArray kept = new JSONArray();
			for (int i = 0; all != null && i < all.length(); i++) {
				JSONObject old = all.getJSONObject(i);
				boolean same = true;
				for (String key : new String[] {"80", "238", "254", "39"}) {
					same &= String.valueOf(valueOf(old, key)).equals(String.valueOf(valueOf(activity, key)));
				}
				if (!same) {
					kept.put(old);
				}
			}
			kept.put(activity);
			MindHandlers.data().put("collectionActivities", kept);
		}
		return MindHandlers.record("success", new JSONObject());
	}

	/** Where the viewer is in collection 238 on body 80: collectionActivityList 1096 of collectionActivity. */
	private static JSONObject collectionActivitySearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyIdOf(fields, headers);
		if (body(bodyId) == null) {
			return MindHandlers.error("notAuthorized", "unknown body", bodyId);
		}
		JSONArray out = new JSONArray();
		synchronized (MindHandlers.class) {
			JSONArray all = MindHandlers.data().optJSONArray("collectionActivities");
			for (int i = 0; all != null && i < all.length(); i++) {
				JSONObject activity = all.getJSONObject(i);
				if (bodyId.equals(valueOf(activity, "80")) && String.valueOf(valueOf(fields, "238")).equals(valueOf(activity, "238"))) {
					out.put(MindHandlers.record("collectionActivity", new JSONObject(activity.toString())));
				}
			}
		}
		return MindHandlers.record("collectionActivityList", new JSONObject().put("1096", out));
	}

	private static String utcNow() {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
		format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		return format.format(new java.util.Date());
	}

	private static boolean has(JSONArray values, String wanted) {
		for (int i = 0; values != null && i < values.length(); i++) {
			Object v = values.opt(i);
			if (wanted.equals(v instanceof JSONObject ? ((JSONObject) v).opt("value") : v)) {
				return true;
			}
		}
		return false;
	}

	/** The body of the account with that id, or null. */
	private static JSONObject body(String bodyId) {
		JSONArray bodies = MindHandlers.data().optJSONArray("bodies");
		for (int i = 0; bodyId != null && bodies != null && i < bodies.length(); i++) {
			if (bodyId.equalsIgnoreCase(bodies.optJSONObject(i).optString("bodyId"))) {
				return bodies.optJSONObject(i);
			}
		}
		return null;
	}

	/** The body 80 of the request, else its BodyId header. */
	private static String bodyIdOf(JSONObject fields, Map<String, String> headers) {
		String id = valueOf(fields, "80");
		return id != null ? id : headers.get("bodyid");
	}

	/** A field as text: a plain value, or the value of an id-like {"type", "value"} object. */
	private static String valueOf(JSONObject fields, String key) {
		Object v = fields.opt(key);
		if (v instanceof JSONObject) {
			v = ((JSONObject) v).opt("value");
		}
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}

	/** This server as the client reached it (Host header): host and port. */
	private static String[] hostPort(Map<String, String> headers) {
		String host = headers.get("host");
		int colon = host == null ? -1 : host.lastIndexOf(':');
		if (host == null || colon <= host.lastIndexOf(']')) {
			return new String[] {host == null ? "localhost" : host, String.valueOf(StandInServer.port())};
		}
		return new String[] {host.substring(0, colon), host.substring(colon + 1)};
	}

	private static JSONObject id(String value) throws JSONException {
		return new JSONObject().put("type", "id").put("value", value);
	}
}
