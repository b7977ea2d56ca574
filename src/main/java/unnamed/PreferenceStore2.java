package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import haxe.lang.Function;

import java.util.ArrayList;

/**
 * The app's preference store on Android's SharedPreferences. Values are kept as strings, so a
 * Haxe Float (a double, such as a time in milliseconds) keeps its precision. The file loads on a
 * background thread; the store is ready once it has loaded, and then tells its listeners on the
 * core thread.
 */
public class PreferenceStore2 {

	private final SharedPreferences mPrefs;
	private final ArrayList<Listener> mListeners = new ArrayList<>();
	private volatile boolean mReady;

	public PreferenceStore2(Context context) {
		mPrefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
		new Thread(() -> {
			mPrefs.getAll();
			CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					mReady = true;
					for (Listener listener : new ArrayList<>(mListeners)) {
						listener.onModelReady();
					}
					return null;
				}
			});
		}, "preferences").start();
	}

	public boolean isReady() {
		return mReady;
	}

	public void addListener(Listener listener) {
		mListeners.add(listener);
	}

	public void removeListener(Listener listener) {
		mListeners.remove(listener);
	}

	public boolean hasKey(String key) {
		return mPrefs.contains(key);
	}

	public String getString(String key, String defaultValue) {
		return mPrefs.getString(key, defaultValue);
	}

	public boolean getBool(String key, boolean defaultValue) {
		String value = mPrefs.getString(key, null);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	public int getInt(String key, int defaultValue) {
		String value = mPrefs.getString(key, null);
		return value == null ? defaultValue : Integer.parseInt(value);
	}

	public double getFloat(String key, double defaultValue) {
		String value = mPrefs.getString(key, null);
		return value == null ? defaultValue : Double.parseDouble(value);
	}

	public PreferencesEditor getEditor() {
		return new PreferencesEditor(mPrefs.edit());
	}
}
