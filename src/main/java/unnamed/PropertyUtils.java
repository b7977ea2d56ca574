/*
 * Reads and writes booleans in a property store as text.
 */
package unnamed;

/**
 * Boolean application properties, kept as "true" or "false".
 */
public class PropertyUtils {
	public static boolean getBoolProperty(String key, boolean defaultValue, PropertyStore store) {
		// A null store reads like a missing key, giving the default.
		String value = store == null ? null : store.getString(key, null);
		// Any text other than "true" in any case gives false, e.g. "yes" gives false.
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public static void setBoolProperty(String key, boolean value, PropertyStore store) {
		// Writes straight into the store's properties; the store must not be null.
		store.mProperties.setProperty(key, Boolean.toString(value));
	}
}
