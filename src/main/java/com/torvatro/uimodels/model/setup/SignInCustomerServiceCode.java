package com.torvatro.uimodels.model.setup;

/**
 * The customer-service reason a SignInError may carry.
 */
public enum SignInCustomerServiceCode {
	WAITING_FOR_PROVISIONING
}
