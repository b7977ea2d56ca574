package com.torvatro.shared.record;

/** What a conflict does to one offer. */
public enum ConflictOfferLabel {
	NONE,
	WILL_RECORD_REQUESTED,
	WILL_RECORD_SECONDARY,
	WILL_NOT_RECORD_NON_DISK,
	WILL_NOT_RECORD_DISK,
	WILL_BE_CLIPPED,
	WILL_STOP_RECORDING
}
