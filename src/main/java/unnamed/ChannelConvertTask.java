package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StreamingAndRecordingRules;
import com.torvatro.core.trio.TrioObject;

import haxe.ds.StringMap;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.root.Array;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the lineup's parsed channel records (Trio JSON: type and fields by number) into Trio
 * Channels and one Station per station id (206, with the call sign 171), each of a station that
 * has a policy in the given map (keyed by station id) or of any station when there are no policies.
 * Reports {stations, channels} to onSuccess, or a message to onError.
 */
public class ChannelConvertTask extends AsyncTask {
	public Array<Object> mInput;
	public StringMap<StreamingAndRecordingRules> mPolicies;

	public ChannelConvertTask(Array<Object> channels, StringMap<StreamingAndRecordingRules> policies, Function onSuccess, Function onError) {
		mInput = channels;
		mPolicies = policies;
		mOnSuccess = onSuccess;
		mOnError = onError;
	}

	@Override
	public void execute() {
		try {
			Array<Channel> channels = new Array<>();
			Map<String, Station> stations = new LinkedHashMap<>();
			for (int i = 0; i < mInput.length; i++) {
				JSONObject json = (JSONObject) toJson(mInput.__get(i));
				Channel channel = (Channel) TrioObject.fromJsonString(json.toString(), null);
				Object stationId = channel.mFields.get(206);
				String key = stationId == null ? null : stationId.toString();
				if (key == null || (mPolicies != null && mPolicies.keys().hasNext() && !mPolicies.exists(key))) {
					continue;
				}
				channels.push(channel);
				if (!stations.containsKey(key)) {
					JSONObject fields = json.getJSONObject("fields");
					JSONObject stationFields = new JSONObject().put("206", fields.get("206")).putOpt("171", fields.opt("171"));
					stations.put(key, (Station) TrioObject.fromJsonString(new JSONObject().put("type", "station").put("fields", stationFields).toString(), null));
				}
			}
			Array<Station> stationList = new Array<>();
			for (Station s : stations.values()) {
				stationList.push(s);
			}
			mResult = new DynamicObject(new String[]{"stations", "channels"}, new Object[]{stationList, channels}, new String[]{}, new double[]{});
		} catch (RuntimeException | JSONException e) {
			mError = "Channel data convert failed: " + e.getMessage();
		}
	}

	/**
	 * A parsed Trio JSON record (DynamicObject, Array, String, number, Bool) as a TrioObject.
	 */
	public static TrioObject toTrio(Object parsed) {
		return TrioObject.fromJsonString(String.valueOf(toJson(parsed)), null);
	}

	public static Object toJson(Object v) {
		try {
			if (v instanceof DynamicObject) {
				JSONObject o = new JSONObject();
				Array<String> names = new Array<>();
				((DynamicObject) v).__hx_getFields(names);
				for (int i = 0; i < names.length; i++) {
					o.put(names.__get(i), toJson(((DynamicObject) v).__hx_getField(names.__get(i), false, false, false)));
				}
				return o;
			}
			if (v instanceof Array) {
				JSONArray a = new JSONArray();
				for (int i = 0; i < ((Array) v).length; i++) {
					a.put(toJson(((Array) v).__get(i)));
				}
				return a;
			}
			return v == null ? JSONObject.NULL : v;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
