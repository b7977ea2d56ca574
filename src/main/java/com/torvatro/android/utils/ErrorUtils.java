package com.torvatro.android.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the error info that error reports carry.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * The report's info: the message and the thread and time it was raised on.
     */
    public static Map<String, String> buildErrorInfo(String message) {
        Map<String, String> info = new HashMap<>();
        info.put("message", message);
        info.put("thread", Thread.currentThread().getName());
        info.put("time", String.valueOf(System.currentTimeMillis()));
        return info;
    }
}
