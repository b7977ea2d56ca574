package com.torvatro.android.utils;

import android.util.Log;

import java.util.Map;

/**
 * Logging for the Android side of the app, to android.util.Log.
 */
public final class TivoLogger {
	private static final String CLEARTEXT_TAG = "Cleartext";

	private TivoLogger() {
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void warn(String tag, String msg, Throwable t) {
		Log.w(tag, msg, t);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void debug(String tag, String msg, Throwable t) {
		Log.d(tag, msg, t);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void error(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logException(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}

	/** An exception worth reporting; nonFatal marks one the app recovers from. */
	public static void reportException(String tag, String msg, Throwable t, boolean nonFatal) {
		Log.e(tag, (nonFatal ? "Non-fatal: " : "Fatal: ") + msg, t);
	}

	/** An error report with its error info and metrics (name to value). */
	public static void report(String tag, String msg, Object errorInfo, boolean nonFatal, Map<String, String> metrics) {
		Log.e(tag, (nonFatal ? "Non-fatal: " : "Fatal: ") + msg + " info=" + errorInfo + " metrics=" + metrics);
	}

	/** A cleartext (plain http) URL the player was given. */
	public static void logCleartextUrl(String url) {
		Log.w(CLEARTEXT_TAG, "Cleartext URL: " + url);
	}

	/** A page load that failed because its URL is cleartext. */
	public static void logCleartextError(String url) {
		Log.w(CLEARTEXT_TAG, "Cleartext traffic refused: " + url);
	}
}
