/*
 * Four DRM system constants, declared in alphabetical order.
 */
package com.torvatro.core.trio;

public enum DrmType {
	FAIR_PLAY, PLAY_READY, VERIMATRIX, WIDEVINE;
}
