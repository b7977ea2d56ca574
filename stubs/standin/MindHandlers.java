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
		HANDLERS.put("recordingSearch", MindHandlers::recordingSearch);
		HANDLERS.put("offerSearch", MindHandlers::offerSearch);
	}

	private MindHandlers() {
	}

	static synchronized void load(JSONObject data) {
		sData = data;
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
	 * The lineup service (GET /v1/channels, /v1/stationPolicies for the BodyId header's body): the
	 * channels, or one streamingAndRecordingRules per station (206), with a dataVersion that is the
	 * hash of the channels.
	 */
	static JSONObject lineup(String what, Map<String, String> headers) throws JSONException {
		String bodyId = headers.get("bodyid");
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONArray channels = sData.getJSONArray("channels");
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

	/** The lineup, from offset 396, at most count 681 channels (all with 382 noLimit). */
	private static JSONObject channelSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyId(fields, headers);
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONArray all = sData.getJSONArray("channels");
		int offset = Math.max(0, fields.optInt("396", 0));
		int count = fields.optBoolean("382", false) ? all.length() : fields.optInt("681", all.length());
		JSONArray page = new JSONArray();
		for (int i = offset; i < all.length() && page.length() < count; i++) {
			page.put(all.get(i));
		}
		return record("channelList", new JSONObject().put("133", page));
	}

	/** The recordings of the body (80 or the BodyId header), narrowed by recording 218, content 25, collection 238. */
	private static JSONObject recordingSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = bodyId(fields, headers);
		if (bodyId != null && !isOwnBody(bodyId)) {
			return error("notAuthorized", "unknown body", bodyId);
		}
		JSONObject request = new JSONObject(fields.toString());
		if (bodyId != null) {
			request.put("80", bodyId);
		}
		return record("recordingList", new JSONObject().put("143", select("recordings", request, "80", "218", "25", "238")));
	}

	/** The offers narrowed by offer 153, content 25, collection 238 and station 206. */
	private static JSONObject offerSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		return record("offerList", new JSONObject().put("1320", select("offers", fields, "153", "25", "238", "206")));
	}

	private static JSONArray select(String list, JSONObject request, String... keys) throws JSONException {
		JSONArray all = sData.getJSONArray(list);
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject record = all.getJSONObject(i);
			boolean match = true;
			for (String key : keys) {
				String wanted = value(request, key);
				if (wanted != null && !wanted.equals(value(record.getJSONObject("fields"), key))) {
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
