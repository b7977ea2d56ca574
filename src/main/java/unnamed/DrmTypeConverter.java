package unnamed;

import com.torvatro.core.trio.DrmType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;

/**
 * Turns the service's DRM types (and the DEFAULT_DRM_TYPE runtime value, an index) into the
 * player's.
 */
public class DrmTypeConverter {
	/** null when the index names no type. */
	public static WatchVideoDrmType fromInt(int index) {
		WatchVideoDrmType[] types = WatchVideoDrmType.values();
		return index >= 0 && index < types.length ? types[index] : null;
	}

	/** defaultType when drmType is null. */
	public static WatchVideoDrmType fromDrmType(DrmType drmType, WatchVideoDrmType defaultType) {
		return drmType == null ? defaultType : WatchVideoDrmType.valueOf(drmType.name());
	}
}
