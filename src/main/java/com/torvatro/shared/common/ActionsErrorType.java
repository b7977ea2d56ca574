package com.torvatro.shared.common;

/** Why an action could not be done. */
public enum ActionsErrorType {
	PPV_OFFER_INFO_NOT_AVAILABLE
}
