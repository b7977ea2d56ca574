package com.torvatro.android.utils;

import android.os.Build;

import java.io.File;

/**
 * Loads the stream-decryption library and checks the device for root, returning the check's code:
 * ROOT_NOT_DETECTED, ROOT_DETECTED (fatal: streaming is refused) or TEST_KEYS_BUILD (a developer
 * build without su: logged and ignored).
 */
public final class TivoCryptSsUtil {
	public static final int ROOT_NOT_DETECTED = 0, ROOT_DETECTED = 1, TEST_KEYS_BUILD = 2;
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

	private TivoCryptSsUtil() {}

	public static int loadLibrary(String name) {
		try {
			System.loadLibrary(name);
		} catch (UnsatisfiedLinkError e) {
			// Without the native library the data source passes the stream through unchanged.
			TivoLogger.warn("TivoCryptSsUtil", "no native " + name + ": " + e.getMessage());
		}
		for (String path : SU_PATHS) {
			if (new File(path).exists()) return ROOT_DETECTED;
		}
		return Build.TAGS != null && Build.TAGS.contains("test-keys") ? TEST_KEYS_BUILD : ROOT_NOT_DETECTED;
	}

	public static boolean isRootDeviceDetectionFatal(int code) {
		return code == ROOT_DETECTED;
	}

	public static boolean isRootDeviceDetectionIgnored(int code) {
		return code == TEST_KEYS_BUILD;
	}
}
