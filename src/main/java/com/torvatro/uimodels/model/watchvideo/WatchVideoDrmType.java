package com.torvatro.uimodels.model.watchvideo;

/**
 * The DRM system of a streaming session's license server, as the player handles it.
 */
public enum WatchVideoDrmType {
	FAIR_PLAY, PLAY_READY, TIVO, VERIMATRIX, WIDEVINE, WINDOWS_MEDIA
}
