package unnamed;

/** An action that plays a content from its provider (or the provider's preview). */
public interface WatchFromProviderAction extends Action {
	/** Hears the provider app being opened for the action. */
	void setProviderListener(ProviderListener providerListener);
}
