package com.torvatro.shared.util;

/**
 * A partner app the UI can launch directly.
 */
public enum AppLaunchPointType {
	NETFLIX
}
