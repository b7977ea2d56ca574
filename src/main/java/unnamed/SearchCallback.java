package unnamed;

/** Told when a search has finished loading. */
public interface SearchCallback {
	void onComplete();
}
