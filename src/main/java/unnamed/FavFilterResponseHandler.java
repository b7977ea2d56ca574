package unnamed;

import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The body's favourite-filter service (SLS FE_FAV_FILTER) was found: its base URL (https, SlsEndpoint 2064 host, 1354 port) is kept in
 * the shared preferences under "feFavFilterUrl" plus the body id.
 */
public class FavFilterResponseHandler extends Function {
	public static final String KEY = "feFavFilterUrl";

	public DeviceGlobalData owner;

	public FavFilterResponseHandler(DeviceGlobalData owner) {
		super(3, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke3_o(double d1, Object bodyId, double d2, Object endpointId, double d3, Object endpoint) {
		if (!(endpoint instanceof TrioObject)) {
			return null;
		}
		String url = "https://" + Runtime.toString(DeviceQueryModel.field((TrioObject) endpoint, 2064)) + ":" + Runtime.toInt(DeviceQueryModel.field((TrioObject) endpoint, 1354));
		Logger.feedLogger(LogLevel.INFO, "DeviceGlobalData", Runtime.toString(endpointId) + " for " + this.owner.mBodyId + ": " + url);
		AppPreferences.getSharedPreferences().getEditor().putString(KEY + this.owner.mBodyId, url, false).commit();
		return null;
	}
}
