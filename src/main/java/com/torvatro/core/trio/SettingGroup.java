/*
 * Enum with a single constant, written "display" in Trio JSON.
 */
package com.torvatro.core.trio;

public enum SettingGroup {
	DISPLAY;
}
