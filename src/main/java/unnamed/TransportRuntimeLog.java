/*
 * Writes to the Android Log under tags prefixed with "TransportRuntime.", so the tag "Upload" logs
 * as "TransportRuntime.Upload".
 */
package unnamed;

import android.util.Log;

public final class TransportRuntimeLog {
    private static String tagFor(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg) {
        // Formatting runs before Log.d whatever the log level is. A format that does not match its
        // arguments throws an IllegalFormatException.
        Log.d(tagFor(tag), String.format(format, arg));
    }

    public static void debugArgs(String tag, String format, Object... args) {
        Log.d(tagFor(tag), String.format(format, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }

    public static void info(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    public static void warning(String tag, String format, Object arg) {
        Log.w(tagFor(tag), String.format(format, arg));
    }
}
