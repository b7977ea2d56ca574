package com.torvatro.uimodels.model.watchvideo;

/**
 * Whether a recording can be played here, and if not, why.
 */
public enum PlayabilityStatus {
	ALLOWED,
	ALLOWED_WILL_BE_DELETED_SOON,
	ALLOWED_WITH_HOURS_TO_WATCH,
	CDS_PROHIBITED,
	DENIED_NO_MRS_PERMISSION,
	MRS_NOT_ALLOWED,
	PROHIBITED,
	UNAVAILABLE
}
