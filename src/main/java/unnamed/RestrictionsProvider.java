package unnamed;

import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.StreamingRestrictionsInternal;
import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.root.Array;

/**
 * Streaming restrictions of stations and cloud recordings: 1395 of a station or recording holds its
 * StreamingRestrictionsInternal, whose 67 lists the device types that may not stream it.
 */
public final class RestrictionsProvider {
	private RestrictionsProvider() {
	}

	public static StreamingRestrictionsInternal getStationLinearStreamingRestrictions(Station station) {
		return station == null ? null : (StreamingRestrictionsInternal) station.mFields.get(1395);
	}

	public static StreamingRestrictionsInternal getNpvrStreamingRestrictions(CloudRecording recording) {
		return recording == null ? null : (StreamingRestrictionsInternal) recording.mFields.get(1395);
	}

	/** NONE unless the restrictions name the device type. */
	public static StreamErrorEnum checkStreamingRestrictedByDeviceType(StreamingRestrictionsInternal restrictions, StreamingDeviceType deviceType) {
		if (restrictions == null) {
			return StreamErrorEnum.NONE;
		}
		Object types = restrictions.mFields.get(67);
		if (types instanceof Array && ((Array) types).indexOf(deviceType, null) >= 0) {
			return StreamErrorEnum.STREAMING_NOT_PERMITTED_BY_DEVICE_TYPE;
		}
		return StreamErrorEnum.NONE;
	}
}
