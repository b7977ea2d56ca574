package unnamed;

import com.torvatro.android.utils.TivoLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntSupplier;

/**
 * Loads each native library once, through the given loader, and keeps the code that the loader
 * returned (for the stream-decryption library, the root check's result).
 */
public final class NativeLibraryLoader {
	private static final Map<String, Integer> sResults = new HashMap<>();
	private static int sLoadResultCode;

	private NativeLibraryLoader() {}

	/** False when the loader throws; the library is then tried again on the next call. */
	public static synchronized boolean ensureLoaded(String name, IntSupplier loader) {
		Integer code = sResults.get(name);
		if (code == null) {
			try {
				code = loader.getAsInt();
			} catch (RuntimeException | LinkageError e) {
				TivoLogger.error("NativeLibraryLoader", "loading " + name + " failed: " + e);
				return false;
			}
			sResults.put(name, code);
		}
		sLoadResultCode = code;
		return true;
	}

	/** The code of the library last passed to ensureLoaded. */
	public static synchronized int getLoadResultCode() {
		return sLoadResultCode;
	}
}
