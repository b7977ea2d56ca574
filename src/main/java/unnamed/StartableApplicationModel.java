package unnamed;

/**
 * An application model that is told when the core has started.
 */
public interface StartableApplicationModel extends ApplicationModel {
	void appStarted();
}
