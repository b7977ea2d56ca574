/*
 * Two authentication types, DEVICE_ASSIGNMENT_IDP and SAML_2_WEB_PROFILE_IDP, in declaration
 * order.
 */
package com.torvatro.core.trio;

public enum AuthenticationType {
	DEVICE_ASSIGNMENT_IDP, SAML_2_WEB_PROFILE_IDP;
}
