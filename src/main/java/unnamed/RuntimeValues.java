package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The app's runtime values (feature flags and settings strings), read once from the settings file
 * that ships with the app (res/raw/runtime_values.properties). The index argument of each getter
 * is unused: every key holds one value.
 */
public class RuntimeValues {

	private static final Properties sValues = new Properties();

	private static boolean sLoaded;

	private static final List<RuntimeValuesListenerDelegate> sListeners = new ArrayList<>();

	public static void load(InputStream in) throws IOException {
		try (InputStream stream = in) {
			sValues.load(stream);
		}
		List<RuntimeValuesListenerDelegate> listeners;
		synchronized (sListeners) {
			sLoaded = true;
			listeners = new ArrayList<>(sListeners);
		}
		for (RuntimeValuesListenerDelegate listener : listeners) {
			listener.onRuntimeValuesReady();
		}
	}

	/** The listener hears each load; when the values are already loaded, it hears so at once. */
	public static void addListener(RuntimeValuesListenerDelegate listener) {
		boolean loaded;
		synchronized (sListeners) {
			sListeners.add(listener);
			loaded = sLoaded;
		}
		if (loaded) {
			listener.onRuntimeValuesReady();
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
