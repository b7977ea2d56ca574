/*
 * Four volume levels, from OFF up to HIGH, in rising order.
 */
package com.torvatro.core.trio;

public enum Volume {
	OFF, LOW, MEDIUM, HIGH;
}
