/*
 * Two database names, SUBSCRIPTION and CANDIDATE, in declaration order.
 */
package com.torvatro.core.trio;

public enum DatabaseName {
	SUBSCRIPTION, CANDIDATE;
}
