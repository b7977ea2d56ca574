// Stand-in for a piece of the measurement SDK bundled in the app (not served here; mf5 is a rename of the app's build): a supplier of a value.
package unnamed;

public interface mf5<T> {
	T zza();
}
