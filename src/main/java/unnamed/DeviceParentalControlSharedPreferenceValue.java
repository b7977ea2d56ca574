/*
 * Keeps the current device's parental settings and state in the preference store once their
 * queries answer. Each success callback reads its own query's response, stores it through store,
 * and hands any unexpected reply to the matching failure callback, which logs that reply. Both
 * queries must be assigned before their callbacks run.
 */
package unnamed;

import com.torvatro.core.trio.CheckParentalControlsPinResponse;
import com.torvatro.core.trio.ParentalControlsState;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The current device's parental control, kept in the preference store: its ParentalSettings
 * (answer to ParentalSettingsGet) as Trio JSON, and its state (5 of the answer to
 * CheckParentalControlsPinRequest) by name, each under its key plus the device's body id.
 */
public class DeviceParentalControlSharedPreferenceValue extends HxObject {
	public static final String TAG = "DeviceParentalControlSharedPreferenceValue";
	public static final String SETTINGS_KEY = "deviceParentalSettings";
	public static final String STATE_KEY = "deviceParentalControlsState";

	public Query mPCSettingsGetQuery;
	public Query mPCStateQuery;

	public void onSettingsReceived() {
		Object response = this.mPCSettingsGetQuery.get_response();
		// Any other reply, such as an error, is logged and nothing is stored.
		if (response instanceof ParentalSettings) {
			this.store(SETTINGS_KEY, ((ParentalSettings) response).toJsonString(null));
		} else {
			this.onSettingsGetFailed();
		}
	}

	public void onSettingsGetFailed() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, "ParentalSettingsGet failed: " + this.mPCSettingsGetQuery.get_response()}));
	}

	public void onParentalControlsStateSuccessResponse() {
		Object response = this.mPCStateQuery.get_response();
		// A reply of any other type yields null, which counts as a failure.
		Object state = response instanceof CheckParentalControlsPinResponse ? DeviceQueryModel.field((TrioObject) response, 5) : null;
		if (state instanceof ParentalControlsState) {
			this.store(STATE_KEY, ((ParentalControlsState) state).name());
		} else {
			this.onParentalControlsStateErrorResponse();
		}
	}

	public void onParentalControlsStateErrorResponse() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, "Parental controls state failed: " + this.mPCStateQuery.get_response()}));
	}

	public void store(String key, String value) {
		// The body id makes each device's key distinct: with body id "X", the settings key becomes
		// "deviceParentalSettingsX". Without a current device, the bare key is used.
		String bodyId = DeviceManager.hasCurrentDevice() ? DeviceManager.get().getBodyId() : "";
		AppPreferences.getSharedPreferences().getEditor().putString(key + bodyId, value, false).commit();
	}
}
