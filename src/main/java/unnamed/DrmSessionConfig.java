/*
 * Holds what a play request needs for DRM: the type, the license server URL and the request
 * headers. Each factory fixes one of three types and passes the URL and headers through as given.
 */
package unnamed;

import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;

import haxe.ds.StringMap;
import haxe.lang.HxObject;

/** The DRM a play request takes: its type, the license server URL and the headers. */
public class DrmSessionConfig extends HxObject {
	public WatchVideoDrmType mType;
	public String mServerUrl;
	public StringMap<String> mCustomHeaders;

	public DrmSessionConfig(WatchVideoDrmType type, String serverUrl, StringMap<String> customHeaders) {
		this.mType = type;
		this.mServerUrl = serverUrl;
		this.mCustomHeaders = customHeaders;
	}

	public static DrmSessionConfig createVerimatrixConfig(String serverUrl, StringMap<String> customHeaders) {
		return new DrmSessionConfig(WatchVideoDrmType.VERIMATRIX, serverUrl, customHeaders);
	}

	public static DrmSessionConfig createWidevineConfig(String serverUrl, StringMap<String> customHeaders) {
		return new DrmSessionConfig(WatchVideoDrmType.WIDEVINE, serverUrl, customHeaders);
	}

	public static DrmSessionConfig createFairPlayConfig(String serverUrl, StringMap<String> customHeaders) {
		return new DrmSessionConfig(WatchVideoDrmType.FAIR_PLAY, serverUrl, customHeaders);
	}

	@Override
	public String toString() {
		// Prints only the type and URL, never the headers; a missing URL prints as "{WIDEVINE
		// null}".
		return "{" + mType + " " + mServerUrl + "}";
	}
}
