package com.torvatro.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Small flags the screens keep in the app's shared preferences.
 */
public final class PreferenceUtils {
    private static final String CELLULAR_SIDELOAD_NOTE_SHOWN = "cellularSideloadNoteShown";

    private PreferenceUtils() {
    }

    /** Whether the note about downloading over cellular was shown; defaultValue when never set. */
    public static boolean isCellularSideloadNoteShown(boolean defaultValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CELLULAR_SIDELOAD_NOTE_SHOWN, defaultValue);
    }

    public static void setCellularSideloadNoteShown(boolean shown, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(CELLULAR_SIDELOAD_NOTE_SHOWN, shown).apply();
    }
}
