package com.torvatro.shared.common;

/**
 * What went wrong in a model, as the screens tell it to the user.
 */
public enum ModelErrorCode {
	INTERNAL_ERROR,
	MIDDLEMIND_ERROR,
	RESOURCE_UNAVAILABLE,
	AUTHENTICATION_EXPIRED,
	BODY_NOT_CONNECTED,
	FAILED_TO_COMPLETE_SCHEDULING,
	FAILED_TO_RECOVER_RECORDING
}
