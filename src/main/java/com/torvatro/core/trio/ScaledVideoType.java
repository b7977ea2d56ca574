/*
 * Three scaled video layouts: none, full screen, small upper right.
 */
package com.torvatro.core.trio;

public enum ScaledVideoType {
	NONE, FULL_SCREEN, UPPER_RIGHT_SMALL;
}
