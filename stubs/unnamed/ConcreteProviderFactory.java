// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the flags read from the platform's flag service, which is not rebuilt, so each reads as off.
package unnamed;

public final class ConcreteProviderFactory implements ProviderValue {
	@Override
	public boolean refresh() {
		return false;
	}

	@Override
	public boolean check() {
		return false;
	}
}
