package unnamed;

import haxe.lang.IHxObject;

/**
 * The sign-in manager as the screens and models reach it (AppPreferences.getSignInManager()).
 */
public interface SignInManager extends IHxObject {
	void addSignInListener(SignInListener listener);

	void removeSignInListener(SignInListener listener);

	/** The stored domain token, "" when there is none. */
	String getDomainToken();

	/** Signs in to the service with the user's name and password. */
	void serverSignIn(String userName, String password);

	/** Switches the sign-in to the given device of the account. */
	void signInWithDevice(DeviceCapabilities device);
}
