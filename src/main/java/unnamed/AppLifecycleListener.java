package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the application model's lifecycle: the app pausing and resuming, going to the background
 * and back to the foreground, and exiting.
 */
public interface AppLifecycleListener extends IHxObject {
	void onPausing();

	void onResuming();

	void onBackground();

	void onForeground();

	void onExit();
}
