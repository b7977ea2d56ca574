/*
 * Two session manager types, numbered 1 and 2 by SessionManagerTypeUtils.
 */
package com.torvatro.core.trio;

public enum SessionManagerType {
	TRIO_SODI, TRIO_SODI_DIRECT;
}
