/*
 * Three HD preferences: always, if possible, or never.
 */
package com.torvatro.core.trio;

public enum HdPreference {
	ALWAYS, IF_POSSIBLE, NEVER;
}
