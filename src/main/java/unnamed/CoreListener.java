package unnamed;

/**
 * Told by the startup runnable once every startup step has been started.
 */
public interface CoreListener {

	void onStarted();
}
