package com.torvatro.platform.video;

/**
 * The DRM systems the video platform knows.
 */
public enum VideoPlatformDrmType {
	VERIMATRIX,
	PLAY_READY,
	TIVO,
	WIDEVINE,
	WINDOWS_MEDIA,
	FAIR_PLAY
}
