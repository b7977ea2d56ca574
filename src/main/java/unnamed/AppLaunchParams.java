package unnamed;

import com.torvatro.platform.device.AppLaunchAdditionalParams;

import haxe.ds.EnumValueMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * What the device needs to launch an app, as one string: JSON with "uri", "packageName" and
 * "params" (each additional parameter by name).
 */
public class AppLaunchParams {
	public static String createAppLaunchParamsString(String uri, String packageName, EnumValueMap<AppLaunchAdditionalParams, String> params) {
		try {
			JSONObject launch = new JSONObject();
			launch.put("uri", uri);
			launch.put("packageName", packageName);
			JSONObject additional = new JSONObject();
			if (params != null) {
				for (Iterator<AppLaunchAdditionalParams> keys = params.keys(); keys.hasNext(); ) {
					AppLaunchAdditionalParams key = keys.next();
					additional.put(key.name(), params.get(key));
				}
			}
			launch.put("params", additional);
			return launch.toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
