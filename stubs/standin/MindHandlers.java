// Stand-in for the remote service (see StandInServer): its answer to each Trio request type and to the SLS search, computed from the request and data.json.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One handler per Trio request type, each reading the request's fields (by number) and the data.
 * Records use the app's Trio JSON: {"type": name, "fields": {"number": value}}, with ids as
 * {"type": "id", "value": ...}. An unknown type, or a body not on the account, gets a trioError.
 */
final class MindHandlers {
	interface Handler {
		JSONObject answer(JSONObject fields, Map<String, String> headers) throws JSONException;
	}

	private static final Map<String, Handler> HANDLERS = new HashMap<>();
	private static JSONObject sData;

	static {
		HANDLERS.put("channelSearch", MindHandlers::channelSearch);
		HANDLERS.put("channel", MindHandlers::channelStore);
		HANDLERS.put("recordingSearch", MindHandlers::recordingSearch);
		HANDLERS.put("myShowsItemSearch", MindHandlers::myShowsItemSearch);
		HANDLERS.put("offerSearch", MindHandlers::offerSearch);
		HANDLERS.put("ppvOfferGet", MindHandlers::ppvOfferGet);
		HANDLERS.put("authenticationConfigurationGet", MindHandlers::authenticationConfigurationGet);
		HANDLERS.put("authenticationConfigurationSearch", MindHandlers::authenticationConfigurationSearch);
		HANDLERS.put("serviceLogin", MindHandlers::serviceLogin);
		HANDLERS.put("bodyAuthenticate", MindHandlers::bodyAuthenticate);
		HANDLERS.put("softClientCertGet", MindHandlers::softClientCertGet);
		HANDLERS.put("multiFeatureSearch", MindHandlers::multiFeatureSearch);
		HANDLERS.put("bodyConfigSearch", MindHandlers::bodyConfigSearch);
		HANDLERS.put("stationSearch", MindHandlers::stationSearch);
		HANDLERS.put("ratingSystemDataGet", MindHandlers::ratingSystemDataGet);
		HANDLERS.put("hostBodySearch", MindHandlers::hostBodySearch);
		ActionHandlers.register(HANDLERS);
		ContentHandlers.register(HANDLERS);
		AccountHandlers.register(HANDLERS);
		PlaybackHandlers.register(HANDLERS);
		AlertHandlers.register(HANDLERS);
	}

	private MindHandlers() {
	}

	static synchronized void load(JSONObject data) {
		sData = data;
	}

	/** The data, as loaded and as requests have changed it. */
	static synchronized JSONObject data() {
		return sData;
	}

	static JSONObject answer(JSONObject request, Map<String, String> headers) throws JSONException {
		String type = request.optString("type");
		Handler handler = HANDLERS.get(type);
		if (handler == null) {
			return error("badArgument", "unsupported request type", type);
		}
		JSONObject fields = request.optJSONObject("fields");
		return handler.answer(fields != null ? fields : new JSONObject(), headers);
	}

	/** Where a service is: this server, for every endpoint id, for bodies of the account. */
	static JSONObject slsEndpoint(Map<String, String> params, String host, int port) throws JSONException {
		String bodyId = params.get("bodyId");
		if (params.get("endpointId") == null) {
			return error("badArgument", "endpointId missing", "sls/endpoint");
		}
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		return record("slsEndpoint", new JSONObject().put("2064", host).put("1354", port));
	}

	/**
	 * The lineup service (GET /v1/channels, /v1/stationPolicies for the BodyId header's body): its
	 * channels, or one streamingAndRecordingRules per station (206), with a dataVersion that is the
	 * hash of the channels.
	 */
	static JSONObject lineup(String what, Map<String, String> headers) throws JSONException {
		String bodyId = headers.get("bodyid");
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONArray channels = channels(ownBody(new JSONObject(), headers));
		JSONObject reply = new JSONObject().put("dataVersion", Integer.toHexString(channels.toString().hashCode()));
		if (what.equals("channels")) {
			return reply.put("channels", channels);
		}
		if (!what.equals("stationPolicies")) {
			return error("badArgument", "no such lineup data", what);
		}
		JSONArray policies = new JSONArray();
		java.util.Set<String> seen = new java.util.HashSet<>();
		for (int i = 0; i < channels.length(); i++) {
			Object station = channels.getJSONObject(i).getJSONObject("fields").opt("206");
			if (station != null && seen.add(station.toString())) {
				policies.put(record("streamingAndRecordingRules", new JSONObject().put("206", station)));
			}
		}
		return reply.put("stationPolicies", policies);
	}

	/** The body's lineup, from offset 396, at most count 681 channels (all with 382 noLimit). */
	private static JSONObject channelSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyId(fields, headers);
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONArray all = channels(ownBody(fields, headers));
		int offset = Math.max(0, fields.optInt("396", 0));
		int count = fields.optBoolean("382", false) ? all.length() : fields.optInt("681", all.length());
		JSONArray page = new JSONArray();
		for (int i = offset; i < all.length() && page.length() < count; i++) {
			page.put(all.get(i));
		}
		return record("channelList", new JSONObject().put("133", page));
	}

	/** A channel of the body's lineup (by its channel id 199) made a favorite or not (186), as sent: success. */
	private static JSONObject channelStore(JSONObject fields, Map<String, String> headers) throws JSONException {
		String channelId = value(fields, "199");
		JSONArray all = channels(ownBody(fields, headers));
		for (int i = 0; channelId != null && i < all.length(); i++) {
			JSONObject channel = all.getJSONObject(i).getJSONObject("fields");
			if (channelId.equals(value(channel, "199"))) {
				synchronized (MindHandlers.class) {
					channel.put("186", fields.optBoolean("186", false));
				}
				return record("success", new JSONObject());
			}
		}
		return error("badArgument", "no such channel", channelId);
	}

	/**
	 * The recordings of the body (80 or the BodyId header), narrowed by recording 218, content 25,
	 * collection 238, state 5; asked for in the state deleted, its deleted ones too.
	 */
	private static JSONObject recordingSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyId(fields, headers);
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONObject request = new JSONObject(fields.toString());
		if (bodyId != null) {
			request.put("80", bodyId);
		}
		JSONArray found = select("recordings", request, "80", "218", "25", "238", "5");
		if (String.valueOf(request.opt("5")).contains("\"deleted\"")) {
			// Recently Deleted holds the deleted ones, answered in the state deleted.
			request.remove("5");
			JSONArray deleted = select("deletedRecordings", request, "80", "218", "25", "238");
			for (int i = 0; i < deleted.length(); i++) {
				JSONObject copy = new JSONObject(deleted.get(i).toString());
				copy.getJSONObject("fields").put("5", enumValue("recordingBodyState", "deleted"));
				found.put(copy);
			}
		}
		return record("recordingList", new JSONObject().put("143", found));
	}

	/**
	 * The body's My Shows (9516): its recordings that are made or being made, by collection 238 in
	 * the order held; a show of several recordings is a folder (9018) of their count 9016, 9019 of
	 * them new (529), with the latest start 248; a show of one is that recording (510). Then, when
	 * the body holds deleted recordings, the Recently Deleted folder (9017) of their count.
	 */
	private static JSONObject myShowsItemSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyId(fields, headers);
		if (bodyId == null || !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONObject ofBody = new JSONObject().put("80", bodyId);
		java.util.LinkedHashMap<String, java.util.List<JSONObject>> shows = new java.util.LinkedHashMap<>();
		JSONArray recordings = select("recordings", ofBody, "80");
		for (int i = 0; i < recordings.length(); i++) {
			JSONObject recording = recordings.getJSONObject(i).getJSONObject("fields");
			String state = value(recording, "5");
			if (!"scheduled".equals(state) && !"cancelled".equals(state)) {
				String show = value(recording, "238") != null ? value(recording, "238") : value(recording, "218");
				shows.computeIfAbsent(show, key -> new java.util.ArrayList<>()).add(recording);
			}
		}
		JSONArray items = new JSONArray();
		for (java.util.List<JSONObject> show : shows.values()) {
			JSONObject first = show.get(0);
			JSONObject item = new JSONObject().put("80", id(bodyId)).put("9016", show.size()).put("9018", show.size() > 1)
					.putOpt("161", first.opt("161")).putOpt("238", first.opt("238")).putOpt("239", first.opt("239"));
			if (show.size() == 1) {
				item.put("510", first.get("218")).putOpt("25", first.opt("25")).putOpt("248", first.opt("248"));
			} else {
				int fresh = 0;
				for (JSONObject recording : show) {
					fresh += recording.optBoolean("529") ? 1 : 0;
					String start = value(recording, "248");
					if (start != null && (value(item, "248") == null || start.compareTo(value(item, "248")) > 0)) {
						item.put("248", recording.get("248"));
					}
				}
				item.put("9019", fresh);
			}
			items.put(record("myShowsItem", item));
		}
		JSONArray deleted = select("deletedRecordings", ofBody, "80");
		if (deleted.length() > 0) {
			items.put(record("myShowsItem", new JSONObject().put("80", id(bodyId)).put("9016", deleted.length()).put("9018", true)
					.put("9017", "recentlyDeleted").put("161", "Recently Deleted")));
		}
		return record("myShowsItemList", new JSONObject().put("9516", items));
	}

	/**
	 * The offers narrowed by offer 153, content 25, collection 238 and station 206. Given a time
	 * window (581 the earliest end, 584 the latest start), each offer airs daily at the time of
	 * day of its start 248, for its duration 28 (seconds): the answer holds each airing that
	 * overlaps the window, with its own start and its own id (airingId). An offer asked for by an
	 * airing's id is that airing; by its own id alone, its airing on now, or else its next one.
	 */
	private static JSONObject offerSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String wanted = value(fields, "153");
		boolean airing = wanted != null && !wanted.equals(offerId(wanted));
		JSONArray found = select("offers", wanted == null ? fields : new JSONObject(fields.toString()).put("153", offerId(wanted)), "153", "25", "238", "206");
		if (fields.has("581") && fields.has("584")) {
			found = airings(found, millis(value(fields, "581")), millis(value(fields, "584")));
		} else if (wanted != null && found.length() > 0) {
			String day = airing ? wanted.substring(wanted.length() - 8) : null;
			long from = airing ? millis(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + " 00:00:00") : System.currentTimeMillis();
			JSONArray airings = airings(found, from, from + 24 * 60 * 60 * 1000L);
			found = new JSONArray().put(airings.length() > 0 ? airings.get(0) : found.get(0));
			found = airing ? airings : found;
		}
		JSONArray out = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			if (!airing || wanted.equals(value(found.getJSONObject(i).getJSONObject("fields"), "153"))) {
				out.put(found.get(i));
			}
		}
		return record("offerList", new JSONObject().put("1320", withRecordings(out, fields, channels(ownBody(fields, headers)))));
	}

	/** The id of a daily airing: its offer's id and the day (UTC) it starts on, "of.2003.20261201". */
	private static String airingId(String offerId, long starts) {
		return offerId + "." + date(starts).substring(0, 10).replace("-", "");
	}

	/** The offer id an airing's id (or an offer's own) names. */
	static String offerId(String id) {
		return id.matches(".*\\.\\d{8}") ? id.substring(0, id.length() - 9) : id;
	}

	/**
	 * Each offer with its recordings 561 (those of the asking body 80 of the offer's content 25 when
	 * the request asks for recordingForOfferId, 522, else none) and the asking body's lineup's channel
	 * of its station 206 as its channel 133, subscription (185) and all; an offer on a station not in
	 * that lineup is left out.
	 */
	private static JSONArray withRecordings(JSONArray offers, JSONObject request, JSONArray lineup) throws JSONException {
		JSONArray wanted = request.optJSONArray("522");
		boolean asked = wanted != null && wanted.toString().contains("\"recordingForOfferId\"");
		JSONArray out = new JSONArray();
		for (int i = 0; i < offers.length(); i++) {
			JSONObject offer = new JSONObject(offers.getJSONObject(i).toString());
			JSONArray recordings = new JSONArray();
			String contentId = value(offer.getJSONObject("fields"), "25");
			JSONArray all = asked && contentId != null ? data().optJSONArray("recordings") : null;
			for (int j = 0; all != null && j < all.length(); j++) {
				JSONObject recording = all.getJSONObject(j).getJSONObject("fields");
				if (contentId.equals(value(recording, "25")) && String.valueOf(value(request, "80")).equals(value(recording, "80"))) {
					recordings.put(all.getJSONObject(j));
				}
			}
			offer.getJSONObject("fields").put("561", recordings);
			JSONArray channels = select(lineup, new JSONObject().put("206", offer.getJSONObject("fields").opt("206")), "206");
			if (offer.getJSONObject("fields").has("206") && channels.length() > 0) {
				offer.getJSONObject("fields").put("133", channels.get(0));
			} else if (offer.getJSONObject("fields").has("206")) {
				continue;
			}
			out.put(offer);
		}
		return out;
	}

	/** The daily airings of the offers that end after from and start at or before to. */
	private static JSONArray airings(JSONArray offers, long from, long to) throws JSONException {
		long day = 24 * 60 * 60 * 1000L;
		JSONArray out = new JSONArray();
		for (int i = 0; i < offers.length(); i++) {
			JSONObject offer = offers.getJSONObject(i);
			String start = value(offer.getJSONObject("fields"), "248");
			if (start == null) {
				continue;
			}
			long timeOfDay = Math.floorMod(millis(start), day);
			long length = offer.getJSONObject("fields").optLong("28") * 1000;
			for (long d = Math.floorDiv(from, day) - 1; d <= Math.floorDiv(to, day); d++) {
				long airs = d * day + timeOfDay;
				if (airs + length > from && airs <= to) {
					JSONObject airing = new JSONObject(offer.toString());
					airing.getJSONObject("fields").put("248", new JSONObject().put("type", "date").put("value", date(airs)))
							.put("153", id(airingId(value(offer.getJSONObject("fields"), "153"), airs)));
					out.put(airing);
				}
			}
		}
		return out;
	}

	/** Trio dates: UTC, "yyyy-MM-dd HH:mm:ss". */
	private static final java.text.SimpleDateFormat DATE = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);

	static {
		DATE.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
	}

	static synchronized String date(long millis) {
		return DATE.format(new java.util.Date(millis));
	}

	private static synchronized long millis(String date) throws JSONException {
		try {
			return DATE.parse(date).getTime();
		} catch (java.text.ParseException e) {
			throw new JSONException("Bad Trio date " + date);
		}
	}

	/**
	 * The pay-per-view offer 153 of ppvOffers (for an airing's id, its offer's record), with its
	 * transports 571: the PPV transport's 1846 tells whether it was bought. An offer the account has
	 * no such record of gets a trioError.
	 */
	private static JSONObject ppvOfferGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		String offerId = value(fields, "153") == null ? null : offerId(value(fields, "153"));
		JSONArray found = select("ppvOffers", new JSONObject().putOpt("153", offerId), "153");
		if (value(fields, "153") == null || found.length() == 0) {
			return error("badArgument", "no such pay-per-view offer", value(fields, "153"));
		}
		JSONObject offer = new JSONObject(found.getJSONObject(0).toString());
		offer.getJSONObject("fields").put("153", fields.get("153"));
		// The purchase window opens with the showing the request names (248).
		if (offer.getJSONObject("fields").has("1851") && fields.has("248")) {
			offer.getJSONObject("fields").put("1852", fields.get("248"));
		}
		return offer;
	}

	/** The account's configuration for the domain 69: the first of authConfigurations with that 69. */
	private static JSONObject authenticationConfigurationGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray found = select("authConfigurations", fields, "69");
		if (fields.optString("69").isEmpty() || found.length() == 0) {
			return error("badArgument", "no authentication configuration for the domain", fields.optString("69"));
		}
		return absolute(found.getJSONObject(0), headers, "61", "72", "59", "65", "828");
	}

	/** The configurations of the MSO 73 (all with no 73), as an authenticationConfigurationList 829. */
	private static JSONObject authenticationConfigurationSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray found = select("authConfigurations", fields, "73");
		for (int i = 0; i < found.length(); i++) {
			found.put(i, absolute(found.getJSONObject(i), headers, "61", "72", "59", "65", "828"));
		}
		return record("authenticationConfigurationList", new JSONObject().put("829", found));
	}

	/** The SAML token 9301 (and domain 69, when given) of the account: partnerBodyInfo 80, 848, 599. */
	private static JSONObject serviceLogin(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject account = sData.getJSONObject("account");
		String domain = value(fields, "69");
		if (!account.getString("samlToken").equals(value(fields, "9301")) || (domain != null && !domain.equals(account.getString("domain")))) {
			return error("authenticationFailed", "SAML token not accepted", "serviceLogin");
		}
		return record("partnerBodyInfo", new JSONObject().put("80", id(account.getString("partnerBodyId")))
				.put("848", account.getString("domainToken")).put("599", 3600).put("39", id(account.getString("id"))));
	}

	/** Domain token 848 (+ domain 69), user 9303 + password 9304, or MAK 9305: the account's bodies 847. */
	private static JSONObject bodyAuthenticate(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject account = sData.getJSONObject("account");
		String domain = value(fields, "69");
		boolean ok = fields.has("848") ? account.getString("domainToken").equals(value(fields, "848"))
				&& (domain == null || domain.equals(account.getString("domain")))
				: fields.has("9305") ? account.getString("mak").equals(value(fields, "9305"))
				: account.getString("username").equals(value(fields, "9303")) && account.getString("password").equals(value(fields, "9304"));
		if (!ok) {
			return error("authenticationFailed", "credentials not accepted", "bodyAuthenticate");
		}
		String[] hostPort = hostPort(headers);
		JSONObject where = record("serviceLocationInstruction", new JSONObject().put("2022", hostPort[0]).put("1354", Integer.parseInt(hostPort[1])));
		JSONArray bodies = sData.getJSONArray("bodies");
		JSONArray out = new JSONArray();
		for (int i = 0; i < bodies.length(); i++) {
			JSONObject body = bodies.getJSONObject(i);
			JSONObject anyBody = new JSONObject().put("801", id(body.getString("bodyId"))).put("513", body.getString("name")).put("802", where);
			if (body.has("deviceType")) {
				anyBody.put("67", enumValue("streamingDeviceType", body.getString("deviceType")));
			}
			out.put(record("anyBody", anyBody));
		}
		return record("bodyAuthenticateResponse", new JSONObject().put("847", out));
	}

	/** The account's client certificate for a body 80: 2074 PEM, 2075 private key, 467 expiry. */
	private static JSONObject softClientCertGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = ownBody(fields, headers);
		if (body == null) {
			return error("notAuthorized", "unknown body", bodyId(fields, headers));
		}
		JSONObject cert = sData.getJSONObject("account").getJSONObject("softClientCert");
		return record("softClientCert", new JSONObject().put("2074", cert.getString("certificate")).put("2075", cert.getString("privateKey"))
				.put("467", new JSONObject().put("type", "date").put("value", cert.getString("expires"))));
	}

	/** The features of body 80: featureList 1177 of names. */
	private static JSONObject multiFeatureSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = ownBody(fields, headers);
		if (body == null) {
			return error("notAuthorized", "unknown body", bodyId(fields, headers));
		}
		return record("featureList", new JSONObject().put("1177", body.optJSONArray("features") != null ? body.getJSONArray("features") : new JSONArray()));
	}

	/** The config of body 80: bodyConfigList 2500 with one bodyConfig (9514 whether start-over and catch-up are allowed). */
	private static JSONObject bodyConfigSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONObject body = ownBody(fields, headers);
		if (body == null) {
			return error("notAuthorized", "unknown body", bodyId(fields, headers));
		}
		JSONObject c = body.getJSONObject("config");
		JSONObject config = new JSONObject().put("80", id(body.getString("bodyId")))
				.put("2501", "https://" + String.join(":", hostPort(headers)) + c.getString("imageBasePath"))
				.put("2503", c.getBoolean("networkDvr")).put("2504", c.getString("timeZone")).put("2505", c.getInt("tunerCount"))
				.put("2506", c.getBoolean("canRecord")).put("2510", body.optJSONArray("features") != null ? body.getJSONArray("features") : new JSONArray())
				.put("9514", c.optBoolean("startoverCatchup"));
		return record("bodyConfigList", new JSONObject().put("2500", new JSONArray().put(record("bodyConfig", config))));
	}

	/** The stations of the lineup for body 80: stationList 2112 of station {206, 171}, one per 206. */
	private static JSONObject stationSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (ownBody(fields, headers) == null) {
			return error("notAuthorized", "unknown body", bodyId(fields, headers));
		}
		JSONArray channels = channels(ownBody(fields, headers));
		JSONArray stations = new JSONArray();
		java.util.Set<String> seen = new java.util.HashSet<>();
		for (int i = 0; i < channels.length(); i++) {
			JSONObject channel = channels.getJSONObject(i).getJSONObject("fields");
			if (channel.has("206") && seen.add(value(channel, "206"))) {
				stations.put(record("station", new JSONObject().put("206", channel.get("206")).put("171", channel.optString("171"))));
			}
		}
		return record("stationList", new JSONObject().put("2112", stations));
	}

	/** The rating system of body 80: ratingSystemData 1897 of ratingTypeData from data.json. */
	private static JSONObject ratingSystemDataGet(JSONObject fields, Map<String, String> headers) throws JSONException {
		if (ownBody(fields, headers) == null) {
			return error("notAuthorized", "unknown body", bodyId(fields, headers));
		}
		return record("ratingSystemData", new JSONObject().put("1897", sData.getJSONArray("ratingSystem")));
	}

	/**
	 * The bodies hosting any service in 521 (all with none): hostBodyList 1357 of hostBody, whose
	 * resource state 518 says (1663) whether its services are ready: unless the body's data says
	 * serviceReady false.
	 */
	private static JSONObject hostBodySearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		JSONArray wanted = fields.optJSONArray("521");
		JSONArray bodies = sData.getJSONArray("bodies");
		JSONArray out = new JSONArray();
		for (int i = 0; i < bodies.length(); i++) {
			JSONObject body = bodies.getJSONObject(i);
			JSONArray services = body.optJSONArray("hostServices") != null ? body.getJSONArray("hostServices") : new JSONArray();
			JSONArray hosted = new JSONArray();
			boolean match = wanted == null || wanted.length() == 0;
			for (int j = 0; j < services.length(); j++) {
				hosted.put(enumValue("dvrHostService", services.getString(j)));
				for (int k = 0; wanted != null && k < wanted.length(); k++) {
					match |= services.getString(j).equals(value(new JSONObject().put("v", wanted.get(k)), "v"));
				}
			}
			if (match) {
				String bodyId = body.getString("bodyId");
				out.put(record("hostBody", new JSONObject().put("80", id(bodyId)).put("512", bodyId.substring(bodyId.indexOf(':') + 1))
						.put("521", hosted).put("1355", body.optBoolean("dvrForUi"))
						.put("518", record("networkedResourceState", new JSONObject().put("1663", body.optBoolean("serviceReady", true))))));
			}
		}
		return record("hostBodyList", new JSONObject().put("1357", out));
	}

	/** The body of the account named by 80 (or the BodyId header), or null. */
	private static JSONObject ownBody(JSONObject fields, Map<String, String> headers) {
		String bodyId = bodyId(fields, headers);
		JSONArray bodies = sData.optJSONArray("bodies");
		for (int i = 0; bodyId != null && bodies != null && i < bodies.length(); i++) {
			if (bodyId.equals(bodies.optJSONObject(i).optString("bodyId"))) {
				return bodies.optJSONObject(i);
			}
		}
		return null;
	}

	/** The lineup of the body: its own channels where the data gives them, else the data's channels. */
	static JSONArray channels(JSONObject body) throws JSONException {
		return body != null && body.has("channels") ? body.getJSONArray("channels") : sData.getJSONArray("channels");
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

	/** A copy of the record whose path fields ("/...") are made URLs on this server. */
	private static JSONObject absolute(JSONObject record, Map<String, String> headers, String... keys) throws JSONException {
		JSONObject copy = new JSONObject(record.toString());
		JSONObject fields = copy.getJSONObject("fields");
		for (String key : keys) {
			if (fields.optString(key).startsWith("/")) {
				fields.put(key, "https://" + String.join(":", hostPort(headers)) + fields.getString(key));
			}
		}
		return copy;
	}

	private static JSONObject id(String value) throws JSONException {
		return new JSONObject().put("type", "id").put("value", value);
	}

	private static JSONObject enumValue(String type, String value) throws JSONException {
		return new JSONObject().put("type", type).put("value", value);
	}

	private static JSONArray select(String list, JSONObject request, String... keys) throws JSONException {
		return select(sData.getJSONArray(list), request, keys);
	}

	private static JSONArray select(JSONArray all, JSONObject request, String... keys) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject record = all.getJSONObject(i);
			boolean match = true;
			for (String key : keys) {
				String wanted = value(request, key);
				String has = value(record.getJSONObject("fields"), key);
				if (request.opt(key) instanceof JSONArray) {
					// A list of wanted values: any of them; an empty list narrows nothing.
					JSONArray any = request.getJSONArray(key);
					boolean found = any.length() == 0;
					for (int j = 0; j < any.length(); j++) {
						found |= String.valueOf(value(new JSONObject().put("v", any.get(j)), "v")).equals(has);
					}
					match &= found;
				} else if (wanted != null && !wanted.equals(has)) {
					match = false;
				}
			}
			if (match) {
				out.put(record);
			}
		}
		return out;
	}

	private static String bodyId(JSONObject fields, Map<String, String> headers) {
		String id = value(fields, "80");
		return id != null ? id : headers.get("bodyid");
	}

	private static boolean isOwnBody(String bodyId) {
		JSONArray bodies = sData.optJSONArray("bodies");
		for (int i = 0; bodies != null && i < bodies.length(); i++) {
			if (bodyId.equals(bodies.optJSONObject(i).optString("bodyId"))) {
				return true;
			}
		}
		return false;
	}

	/** A field as text: a plain value, or the value of an id-like {"type", "value"} object. */
	private static String value(JSONObject fields, String key) {
		Object v = fields.opt(key);
		if (v instanceof JSONObject) {
			v = ((JSONObject) v).opt("value");
		}
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}

	static JSONObject record(String type, JSONObject fields) throws JSONException {
		return new JSONObject().put("type", type).put("fields", fields);
	}

	/** A trioError: 1003 error code, 1004 text, 1255 debug. */
	static JSONObject error(String code, String text, String debug) {
		try {
			return record("trioError", new JSONObject().put("1003", new JSONObject().put("type", "errorCode").put("value", code))
					.put("1004", text).put("1255", String.valueOf(debug)));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
