// Stand-in for the remote service (see StandInServer): its answers to the playback requests (the saved positions of recordings), which change its data as each request says.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bookmark of a recording of the body 80 is kept in its 247: a DVR recording (218) takes the
 * position in milliseconds, a cloud recording (236) the position as NPT text.
 */
final class PlaybackHandlers {
	private PlaybackHandlers() {
	}

	static void register(Map<String, MindHandlers.Handler> handlers) {
		handlers.put("recordingSavedPositionSet", (fields, headers) -> savedPositionSet("recordings", "218", fields, headers));
		handlers.put("cloudRecordingSavedPositionSet", (fields, headers) -> savedPositionSet("cloudRecordings", "236", fields, headers));
	}

	private static JSONObject savedPositionSet(String list, String idKey, JSONObject fields, Map<String, String> headers) throws JSONException {
		String bodyId = value(fields.opt("80"));
		String recordingId = value(fields.opt(idKey));
		synchronized (MindHandlers.class) {
			JSONArray all = MindHandlers.data().getJSONArray(list);
			for (int i = 0; recordingId != null && i < all.length(); i++) {
				JSONObject f = all.getJSONObject(i).getJSONObject("fields");
				if (recordingId.equals(value(f.opt(idKey))) && (bodyId == null || bodyId.equals(value(f.opt("80"))))) {
					f.put("247", fields.opt("247"));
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
