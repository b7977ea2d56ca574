package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerExclusionSearch;
import com.torvatro.core.trio.PartnerInfoSearch;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDestinationInstanceSearch;

import haxe.root.Array;

/**
 * The video-partner searches, each for one body (80): PartnerInfoSearch (the device type 425 (as DirectTuneInstructionsGet has it), the
 * notes 522: extra data asked for), PartnerExclusionSearch, and UiDestinationInstanceSearch (1010
 * the destination and service group ids).
 */
public class PartnerQueryFactory {
	public static TrioObject createPartnerInfoSearch(Id bodyId, StreamingDeviceType deviceType) {
		PartnerInfoSearch search = new PartnerInfoSearch();
		DeviceQueryModel.put(search, 80, bodyId);
		DeviceQueryModel.put(search, 425, deviceType);
		DeviceQueryModel.put(search, 522, new Array<Object>());
		return search;
	}

	public static ITrioObject createPartnerExclusionSearch(Id bodyId) {
		PartnerExclusionSearch search = new PartnerExclusionSearch();
		DeviceQueryModel.put(search, 80, bodyId);
		return search;
	}

	public static ITrioObject createUiDestinationSearch(Array<Id> uiDestinationIds, Id bodyId, StreamingDeviceType deviceType) {
		UiDestinationInstanceSearch search = new UiDestinationInstanceSearch();
		DeviceQueryModel.put(search, 80, bodyId);
		DeviceQueryModel.put(search, 1010, uiDestinationIds);
		DeviceQueryModel.put(search, 425, deviceType);
		return search;
	}
}
