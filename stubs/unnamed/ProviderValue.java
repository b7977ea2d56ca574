// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the flags that CachedProviderHolder reads.
package unnamed;

public interface ProviderValue {
	boolean refresh();

	boolean check();
}
