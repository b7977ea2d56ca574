package com.torvatro.uimodels.model.setup;

/**
 * Who authenticates the user: an external SSO identity provider (SAML web profile), or the
 * operator's device assignment.
 */
public enum UserAuthenticationProviderType {
	EXTERNAL_SSO, TIVO_DBS
}
