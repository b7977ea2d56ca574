/*
 * Service states, of which UNKNOWN is the only one.
 */
package com.torvatro.core.trio;

public enum ServiceState {
	UNKNOWN;
}
