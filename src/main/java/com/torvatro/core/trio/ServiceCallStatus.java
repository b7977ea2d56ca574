/*
 * Service call statuses, of which NOT_AVAILABLE is the only one.
 */
package com.torvatro.core.trio;

public enum ServiceCallStatus {
	NOT_AVAILABLE;
}
