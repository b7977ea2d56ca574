package com.torvatro.uimodels.model.contentmodel;

/** The kind of extended action an action is: watch on this device, from a provider, a preview, or none of them. */
public enum ExtendedActionType {
	UNKNOWN, WATCH_ON_DEVICE, WATCH_FROM_PROVIDER, WATCH_PREVIEW
}
