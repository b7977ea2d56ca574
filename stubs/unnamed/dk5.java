// Stand-in for a piece of the measurement SDK bundled in the app (not served here; dk5 is a rename of the app's build): the experiment flags that ExperimentFlags reads.
package unnamed;

public interface dk5 {
	boolean zza();

	boolean a();

	boolean b();
}
