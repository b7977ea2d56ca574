// Stand-in for a piece of the dependency-injection code generated into the app (Dagger; not served here): the check that a provider method gave no null.
package unnamed;

public final class ProvisionChecks {
	private ProvisionChecks() {
	}

	public static <T> T checkNotNull(T reference, String errorMessage) {
		if (reference == null) {
			throw new NullPointerException(errorMessage);
		}
		return reference;
	}
}
