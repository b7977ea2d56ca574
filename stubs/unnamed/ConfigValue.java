// Stand-in for a piece of the remote-config SDK bundled in the app (not served here): a config value, read as each type; getType tells where it came from (0: none).
package unnamed;

public interface ConfigValue {
	int getType();

	String getString();

	long getLong();

	double getDouble();

	boolean getBoolean();
}
