/*
 * Five mind availability states, from uninitialized to the various unreachable cases.
 */
package com.torvatro.core.trio;

public enum MindAvailability {
	UNINITIALIZED, AVAILABLE, NETWORK_DISCONNECTED, HOST_UNREACHABLE, HOST_UNRESOLVABLE;
}
