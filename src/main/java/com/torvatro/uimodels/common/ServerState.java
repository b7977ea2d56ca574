package com.torvatro.uimodels.common;

/**
 * The steps of signing in to the service (SignInState.SERVER): the BodyAuthenticate of the account
 * (or of the soft TSN), the account's devices being built, done.
 */
public enum ServerState {
	SIGNIN, SIGNIN_SOFT_TSN, COLLECT_DEVICE_INFO, SIGNIN_DONE
}
