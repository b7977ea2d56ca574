package unnamed;

import haxe.lang.IHxObject;

/**
 * The application as the models see it: its identity and properties, its lifecycle, and whether
 * the user is signed in.
 */
public interface ApplicationModel extends IHxObject {
	ApplicationInfo getApplicationInfo();

	PropertyStore getProperties();

	void addListener(AppLifecycleListener listener);

	void removeListener(AppLifecycleListener listener);

	/** Not signed in to the service: before sign-in, after a failed one or after signing out. */
	boolean isOfflineMode();

	/** The user signed out and has not signed in again. */
	boolean isUserSignedOut();

	boolean isRunningInBackgroundService();

	void appExit();
}
