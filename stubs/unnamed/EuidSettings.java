// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the EUID feature flags that EuidFlags answers.
package unnamed;

public interface EuidSettings {
	boolean isServiceEuidEnabled();

	boolean isClientDevEuidEnabled();
}
