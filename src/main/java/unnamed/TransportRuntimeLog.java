package unnamed;

import android.util.Log;

public final class TransportRuntimeLog {
    /**
     * Every tag gets the "TransportRuntime." prefix.
     */
    private static String tagFor(String s) {
        return "TransportRuntime." + s;
    }

    public static void debug(String s, String s1, Object obj) {
        // The message is a format string, so a literal % must be written as %%. Formatting happens
        // even when debug output is off.
        Log.d(tagFor(s), String.format(s1, obj));
    }

    public static void debugArgs(String s, String s1, Object... aobj) {
        Log.d(tagFor(s), String.format(s1, aobj));
    }

    public static void error(String s, String s1, Throwable throwable) {
        // error and info log the text as given, without formatting.
        Log.e(tagFor(s), s1, throwable);
    }

    public static void info(String s, String s1) {
        Log.i(tagFor(s), s1);
    }

    public static void warning(String s, String s1, Object obj) {
        Log.w(tagFor(s), String.format(s1, obj));
    }
}
