package com.torvatro.uimodels.model.contentmodel;

/** Why parental controls restrict a title. */
public enum ParentalControlRestrictionType {
	ACCOUNT_RESTRICTED,
	DEFAULT_RESTRICTED,
	PIN_RESTRICTED,
	RESTRICTED_DUE_TO_DEVICE_PC_NOT_SET
}
