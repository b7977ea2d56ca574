/*
 * A deletion policy enum with a single constant, WHEN_SPACE_NEEDED.
 */
package com.torvatro.core.trio;

public enum DeletionPolicy {
	WHEN_SPACE_NEEDED;
}
