package com.torvatro.uimodels.model.partners;

/**
 * Where a VideoPartnersModelUpdater's queries stand.
 */
public enum UpdaterStatus {
	NOT_STARTED,
	STARTED,
	ERROR_RETRY,
	READY,
	ERROR
}
