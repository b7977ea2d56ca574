package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the sign-in manager's outcomes. Each call defaults to ignoring the event, so a listener
 * implements the ones it follows.
 */
public interface SignInListener extends IHxObject {
	/** A screen waiting on sign-in answers true. */
	default boolean onGetIsUiListener() {
		return false;
	}

	default void signInLanSuccessful(NetworkUpEvent signInInfo) {
	}

	default void signInWanSuccessful(NetworkUpEvent signInInfo) {
	}

	default void signInServerSuccessful(SignInError result) {
	}

	default void onSignInCanceled() {
	}

	default void signOutDone() {
	}

	default void onSignOutFailed() {
	}

	default void signInFailed(SignInError error) {
	}

	/** An error after sign-in, such as the device becoming unreachable. */
	default void onSignInError(SignInError error) {
	}

	/** An error that a retry under way may clear. */
	default void onTemporaryError(SignInError error) {
	}

	default void onSignInInProgress() {
	}

	default void onSamlSignInStarted() {
	}

	/** The account has several devices and none was selected before: the user picks one. */
	default void onMultipleDevices() {
	}

	default void onNoDevice() {
	}

	/** The account's BodyAuthenticate got no answer. */
	default void onAuthenticateFailed() {
	}

	default void onAirplaneMode() {
	}

	default void onLostNetwork() {
	}
}
