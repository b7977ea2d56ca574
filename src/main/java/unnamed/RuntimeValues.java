package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's runtime values (feature flags and settings strings), read once from the settings file
 * that ships with the app (res/raw/runtime_values.properties). The index argument of each getter
 * is unused: every key holds one value.
 */
public class RuntimeValues {

	private static final Properties sValues = new Properties();

	public static void load(InputStream in) throws IOException {
		try (InputStream stream = in) {
			sValues.load(stream);
		}
	}

	public static boolean getBool(RuntimeValueEnum key, Object index, Object unused) {
		return Boolean.parseBoolean(sValues.getProperty(key.name()));
	}

	public static String getString(RuntimeValueEnum key, Object index, Object unused) {
		return sValues.getProperty(key.name());
	}

	public static int getInt(RuntimeValueEnum key, Object index, Object unused) {
		String value = sValues.getProperty(key.name());
		return value == null ? 0 : Integer.parseInt(value.trim());
	}
}
