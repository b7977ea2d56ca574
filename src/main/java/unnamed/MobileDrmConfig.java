package unnamed;

import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;

/**
 * The streaming session's DRM settings for the mobile player: the DRM type, the license server and
 * the custom header sent with each license request.
 */
public interface MobileDrmConfig extends haxe.lang.IHxObject {
	WatchVideoDrmType getMobileDrmServerType();

	String getMobileDrmServerUrl();

	String getMobileDrmCustomHeaderName();

	/** The value configured for the given header name, or null. */
	String getMobileDrmCustomHeaderValue(String headerName);
}
