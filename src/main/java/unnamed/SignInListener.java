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
}
