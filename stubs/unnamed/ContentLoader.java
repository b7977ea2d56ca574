// Stand-in for a piece of the measurement SDK bundled in the app (not served here): values read from a content provider, which SettingsChangeObserver marks stale on each change.
package unnamed;

public interface ContentLoader {
	void invalidate();
}
