package com.torvatro.platform.video;

/** DRM of a VOD asset, as the player takes it. */
public enum VodDrmType {
	FAIR_PLAY, PLAY_READY, TIVO, VERIMATRIX, WIDEVINE, WINDOWS_MEDIA
}
