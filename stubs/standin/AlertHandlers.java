// Stand-in for the remote service (see StandInServer): its answers to the emergency alert (EAM) requests, from the alerts of data.json "eams", which the requests change.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An alert (Trio eam) is for the body in its 80; its 2654 media path is made a URL on this server.
 * eamSearch (80) answers the body's alerts not closed yet, in data order (oldest first), as an
 * eamList (2650); eamDone (80, 2651 id, 2656 how) closes one, keeping the reason in its 2656.
 */
final class AlertHandlers {
	private AlertHandlers() {
	}

	static void register(Map<String, MindHandlers.Handler> handlers) {
		handlers.put("eamSearch", AlertHandlers::eamSearch);
		handlers.put("eamDone", AlertHandlers::eamDone);
	}

	private static JSONObject eamSearch(JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = value(fields.opt("80"));
		JSONArray out = new JSONArray();
		synchronized (MindHandlers.class) {
			JSONArray all = MindHandlers.data().optJSONArray("eams");
			for (int i = 0; all != null && i < all.length(); i++) {
				JSONObject alert = new JSONObject(all.getJSONObject(i).toString());
				JSONObject f = alert.getJSONObject("fields");
				if (f.has("2656") || bodyId == null || !bodyId.equals(value(f.opt("80")))) {
					continue;
				}
				if (f.optString("2654").startsWith("/")) {
					f.put("2654", "https://" + host(headers) + f.getString("2654"));
				}
				out.put(alert);
			}
		}
		return MindHandlers.record("eamList", new JSONObject().put("2650", out));
	}

	private static JSONObject eamDone(JSONObject fields, Map<String, String> headers) throws JSONException {
		String id = value(fields.opt("2651"));
		synchronized (MindHandlers.class) {
			JSONArray all = MindHandlers.data().optJSONArray("eams");
			for (int i = 0; id != null && all != null && i < all.length(); i++) {
				JSONObject f = all.getJSONObject(i).getJSONObject("fields");
				if (id.equals(value(f.opt("2651"))) && String.valueOf(value(f.opt("80"))).equals(value(fields.opt("80")))) {
					f.put("2656", fields.optString("2656", "closed"));
					return MindHandlers.record("success", new JSONObject());
				}
			}
		}
		return MindHandlers.error("badArgument", "no such alert", id);
	}

	/** This server as the client reached it (Host header). */
	private static String host(Map<String, String> headers) {
		String host = headers.get("host");
		return host != null ? host : "localhost:" + StandInServer.port();
	}

	private static String value(Object v) {
		if (v instanceof JSONObject) {
			v = ((JSONObject) v).opt("value");
		}
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}
}
