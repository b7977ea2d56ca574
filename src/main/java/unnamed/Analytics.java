package unnamed;

import com.torvatro.core.trio.AnalyticsEvent;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.Entitlement;
import com.torvatro.core.trio.EventLog;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LiveEvent;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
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

	/** Records whether the video partner is selected (shown): its id maps to "true" or "false". */
	public static StringMap<String> setVideoProviderInfoMap(StringMap<String> map, VideoPartnersSettingsListItem item, boolean selected) {
		map.set(item.getSelectableItemUniqueId(), String.valueOf(selected));
		return map;
	}

	/**
	 * The attributes naming the item the user picked: its title (161), content id (25), collection
	 * id (238) and offer id (153), those it has.
	 */
	public static void createSelectedItemMetaData(ITrioObject item, StringMap<String> data) {
		if (!(item instanceof TrioObject)) {
			return;
		}
		String[] names = {"title", "contentId", "collectionId", "offerId"};
		int[] fields = {161, 25, 238, 153};
		for (int i = 0; i < fields.length; i++) {
			Object value = DeviceQueryModel.field((TrioObject) item, fields[i]);
			if (value != null) {
				data.set(names[i], value.toString());
			}
		}
	}

	/** The offer's screen format (9002), when it has one. */
	public static void addVideoResolutionField(StringMap<String> data, Offer offer) {
		if (offer != null && offer.hasScreenFormat()) {
			data.set("videoResolution", offer.get_screenFormat().name());
		}
	}

	public static void addWatchStartingPointField(StringMap<String> data, boolean fromBeginning) {
		data.set("watchStartingPoint", fromBeginning ? "beginning" : "resume");
	}

	/**
	 * The kind of video on demand the offers are, by their entitlement (542): "TVOD" when one can
	 * be rented, "SVOD" when one is entitled or not (a subscription's), else "".
	 */
	public static String getVodTypeBasedOnEntitlement(OfferList offers) {
		Array<Object> elements = offers == null ? null : offers.get_elements();
		String type = "";
		for (int i = 0; elements != null && i < elements.length; i++) {
			Object entitlement = DeviceQueryModel.field((TrioObject) elements.__get(i), 542);
			if (entitlement == Entitlement.NOT_ENTITLED_RENTABLE || entitlement == Entitlement.UNKNOWABLE_RENTABLE) {
				return "TVOD";
			}
			if (entitlement == Entitlement.ENTITLED || entitlement == Entitlement.NOT_ENTITLED) {
				type = "SVOD";
			}
		}
		return type;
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
