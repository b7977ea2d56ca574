// Stand-in for a piece of the measurement SDK bundled in the app (not served here): makes the flags of one package.
package unnamed;

public final class FlagFactory {
	final PackageSource source;

	public FlagFactory(PackageSource source) {
		this.source = source;
	}

	public Flag<Boolean> createBoolean(String name, boolean defaultValue) {
		return new Flag<>(name, defaultValue);
	}
}
