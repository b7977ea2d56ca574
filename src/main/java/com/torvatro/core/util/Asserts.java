package com.torvatro.core.util;

import haxe.lang.DynamicObject;
import haxe.lang.Runtime;
import unnamed.Logger;

/**
 * Internal assertions of the Haxe code. A failure is logged with its position and the caller goes on.
 */
public class Asserts {
	/** A reached line that should not be: kind 0 is an assertion (ERROR), any other a warning. */
	public static void INTERNAL_log(int kind, DynamicObject pos) {
		Logger.feedLogger(kind == 0 ? LogLevel.ERROR : LogLevel.WARNING, tag(pos), (kind == 0 ? "Assertion failed at " : "Unexpected case at ") + where(pos));
	}

	/** Logs the failed condition expr (with msg, which may be null) unless ok holds. */
	public static void INTERNAL_fail(boolean ok, boolean isError, String expr, String msg, DynamicObject pos) {
		if (!ok) {
			Logger.feedLogger(isError ? LogLevel.ERROR : LogLevel.WARNING, tag(pos), "Assertion failed: " + expr + (msg == null ? "" : ": " + msg) + " at " + where(pos));
		}
	}

	private static String tag(DynamicObject pos) {
		String cls = pos == null ? null : Runtime.toString(Runtime.getField(pos, "className", false));
		return cls == null ? "Asserts" : cls.substring(cls.lastIndexOf('.') + 1);
	}

	private static String where(DynamicObject pos) {
		if (pos == null) return "?";
		return Runtime.getField(pos, "className", false) + "." + Runtime.getField(pos, "methodName", false)
				+ " (" + Runtime.getField(pos, "fileName", false) + ":" + (int) Runtime.getField_f(pos, "lineNumber", false) + ")";
	}
}
