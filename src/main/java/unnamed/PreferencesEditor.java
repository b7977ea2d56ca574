/*
 * Every value is stored as a string, booleans and numbers through String.valueOf, so readers of
 * the store parse them back. Only putString can write at once; the other puts wait for commit.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A batch of changes to the preference store; commit writes them.
 */
public class PreferencesEditor {

	private final SharedPreferences.Editor mEditor;

	PreferencesEditor(SharedPreferences.Editor editor) {
		mEditor = editor;
	}

	public PreferencesEditor putString(String key, String value, boolean commit) {
		mEditor.putString(key, value);
		// With commit true the change, and any earlier uncommitted puts, are written synchronously
		// now.
		if (commit) {
			commit();
		}
		return this;
	}

	public PreferencesEditor putBool(String key, boolean value) {
		mEditor.putString(key, String.valueOf(value));
		return this;
	}

	public PreferencesEditor putInt(String key, int value) {
		mEditor.putString(key, String.valueOf(value));
		return this;
	}

	public PreferencesEditor putFloat(String key, double value) {
		mEditor.putString(key, String.valueOf(value));
		return this;
	}

	public PreferencesEditor removeByKey(String key) {
		mEditor.remove(key);
		return this;
	}

	/**
	 * Returns the platform editor's result, true when the write succeeded.
	 */
	public boolean commit() {
		return mEditor.commit();
	}
}
