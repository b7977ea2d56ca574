// Stand-in for a piece of the measurement SDK bundled in the app (not served here; ek5 is a rename of the app's build): the flags read from the platform's flag service, which is not rebuilt, so each reads as off.
package unnamed;

public final class ek5 implements dk5 {
	@Override
	public boolean zza() {
		return false;
	}

	@Override
	public boolean a() {
		return false;
	}

	@Override
	public boolean b() {
		return false;
	}
}
