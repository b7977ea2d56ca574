/*
 * Pairs a platform DRM type with a device identifier. Each static factory fixes one type, so a
 * caller picks the type by the factory it calls and passes only the identifier. Both fields are
 * final, so an instance never changes after it is made.
 */
package unnamed;

import com.torvatro.platform.video.VideoPlatformDrmType;

/** The DRM type a device supports, with the device identifier it registers under. */
public class DrmDetails {
	public final VideoPlatformDrmType drmType;
	public final String deviceIdentifier;

	/**
	 * Private, so every instance comes from one of the typed factories below.
	 */
	private DrmDetails(VideoPlatformDrmType drmType, String deviceIdentifier) {
		this.drmType = drmType;
		this.deviceIdentifier = deviceIdentifier;
	}

	public static DrmDetails verimatrix(String id) { return new DrmDetails(VideoPlatformDrmType.VERIMATRIX, id); }
	public static DrmDetails playReady(String id) { return new DrmDetails(VideoPlatformDrmType.PLAY_READY, id); }
	public static DrmDetails tivo(String id) { return new DrmDetails(VideoPlatformDrmType.TIVO, id); }
	public static DrmDetails widevine(String id) { return new DrmDetails(VideoPlatformDrmType.WIDEVINE, id); }
	public static DrmDetails windowsMedia(String id) { return new DrmDetails(VideoPlatformDrmType.WINDOWS_MEDIA, id); }
	public static DrmDetails fairPlay(String id) { return new DrmDetails(VideoPlatformDrmType.FAIR_PLAY, id); }
}
