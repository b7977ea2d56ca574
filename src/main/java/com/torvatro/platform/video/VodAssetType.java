package com.torvatro.platform.video;

/** The part of a VOD offer being played. */
public enum VodAssetType {
	FEATURE, PREVIEW, BARKER
}
