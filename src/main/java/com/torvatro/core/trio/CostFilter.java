/*
 * A filter enum with a single constant, FREE.
 */
package com.torvatro.core.trio;

public enum CostFilter {
	FREE;
}
