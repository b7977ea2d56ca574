/*
 * Two-value enum whose Trio JSON names are "firstRunOnly" and "rerunsAllowed".
 */
package com.torvatro.core.trio;

public enum ShowStatus {
	FIRST_RUN_ONLY, RERUNS_ALLOWED;
}
