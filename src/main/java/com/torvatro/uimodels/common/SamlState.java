package com.torvatro.uimodels.common;

/**
 * The steps of a SAML sign-in (SignInState.SAML): the authentication configuration being fetched,
 * and the IdP's web page having given a token.
 */
public enum SamlState {
	AUTH_CONFIG_GET, WEBVIEW_LOGIN_DONE
}
