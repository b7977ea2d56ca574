package com.torvatro.uimodels.model;

/**
 * Which mind's schema version a device is asked for: its own local mind's, the service's, or the
 * best one for the mode the device is in (local when it is reached on the LAN).
 */
public enum MindVersionType {
	LOCAL,
	SERVICE,
	BEST
}
