// Stand-in for a piece of the measurement SDK bundled in the app (not served here): a named flag. The SDK reads flags from the platform's flag service, which is not rebuilt, so a flag reads as its default.
package unnamed;

public final class Flag<T> {
	final String name;
	final T defaultValue;

	Flag(String name, T defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public T getValue() {
		return defaultValue;
	}
}
