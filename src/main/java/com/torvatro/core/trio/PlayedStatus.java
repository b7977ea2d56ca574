/*
 * Played status values, of which DELETED is the only one.
 */
package com.torvatro.core.trio;

public enum PlayedStatus {
	DELETED;
}
