package unnamed;

/**
 * Hears a content model and its peers: started, updating, ready, changed, its content deleted,
 * or failed.
 */
public interface ModelCallback {
	void onModelStarted(boolean loginHasChanged);

	void onModelUpdateInProgress();

	void onModelReady();

	void onModelChanged();

	void onContentDeleted();

	void onModelError(ModelError error);
}
