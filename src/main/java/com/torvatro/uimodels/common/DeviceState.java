package com.torvatro.uimodels.common;

/**
 * The steps of signing in to one device (SignInState.DEVICE): its feature list and certificate
 * being collected, its BodyAuthenticate, done.
 */
public enum DeviceState {
	COLLECT_INFO, SIGNIN, SIGNIN_DONE
}
