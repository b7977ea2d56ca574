package com.torvatro.uimodels.model.contentmodel;

/** What an item of a linear viewable content list holds: a live offer, or a recording. */
public enum LinearViewableContentItemType {
	LIVE_OFFER,
	RECORDING
}
