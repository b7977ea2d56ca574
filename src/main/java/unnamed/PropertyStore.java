package unnamed;

import haxe.lang.HxObject;

import java.util.Properties;

/**
 * Named application properties, such as developer overrides of retry intervals, read as text or
 * as whole numbers.
 */
public class PropertyStore extends HxObject {
	public Properties mProperties;

	public PropertyStore(Properties properties) {
		this.mProperties = properties;
	}

	public boolean has(String key) {
		return this.mProperties.getProperty(key) != null;
	}

	public String getString(String key, String defaultValue) {
		return this.mProperties.getProperty(key, defaultValue);
	}

	/** The default also stands for a value that is not a whole number. */
	public int getInt(String key, int defaultValue) {
		String value = this.mProperties.getProperty(key);
		try {
			return value == null ? defaultValue : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
