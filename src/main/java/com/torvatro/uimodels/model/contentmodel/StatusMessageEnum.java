package com.torvatro.uimodels.model.contentmodel;

/**
 * The status messages a content item can show.
 */
public enum StatusMessageEnum {
	STATUS_MESSAGE_RECORDING_NOT_AVAILABLE_FOR_CHANNEL
}
