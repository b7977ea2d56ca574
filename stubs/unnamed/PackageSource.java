// Stand-in for a piece of the measurement SDK bundled in the app (not served here): the package whose flags a FlagFactory makes.
package unnamed;

public final class PackageSource {
	final String packageName;

	private PackageSource(String packageName) {
		this.packageName = packageName;
	}

	public static PackageSource forPackage(String packageName) {
		return new PackageSource(packageName);
	}
}
