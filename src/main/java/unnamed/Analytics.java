package unnamed;

import com.torvatro.core.trio.AnalyticsEvent;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.EventLog;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LiveEvent;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.ds.StringMap;
import haxe.root.Array;

import java.util.Iterator;

/**
 * The app's analytics events. Each one goes to the service alone, as an AnalyticsEvent in a new
 * EventLog sent fire-and-forget.
 */
public class Analytics {
	public static final String TAG = "Analytics";

	/** Attributes without a value are left out. */
	@SuppressWarnings("unchecked")
	public static void logEvent(String eventName, StringMap<String> attributes) {
		Dict dict = new Dict(null);
		if (attributes != null) {
			for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
				String key = keys.next();
				String value = attributes.get(key);
				if (value != null) {
					dict.addString(key, value);
				}
			}
		}
		Id bodyId = DeviceManager.hasCurrentDevice() ? new Id(DeviceManager.get().getBodyId()) : null;
		TrioObject eventLog = EventLog.create();
		eventLog.mDescriptor.auditGetValue(1258, eventLog.mHasCalled.exists(1258), eventLog.mFields.exists(1258));
		((Array<LiveEvent>) eventLog.mFields.get(1258)).push(AnalyticsEvent.create(bodyId, eventName, dict));
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, eventName + " " + dict}));
		QueryFactory2.get_factory().createFireAndForget(eventLog, TAG, null).start(null, null);
	}

	/** The attributes naming a device (TSN) in an event: its body id and its name. */
	public static StringMap<String> getTSNParamsMap(DeviceCapabilities device) {
		StringMap<String> params = new StringMap<String>();
		if (device != null) {
			params.set("tsn", device.getBodyId());
			params.set("friendlyName", device.getFriendlyName());
		}
		return params;
	}
}
