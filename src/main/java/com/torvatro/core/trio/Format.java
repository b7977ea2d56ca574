/*
 * Trio format values, of which ID_SEQUENCE is the only constant.
 */
package com.torvatro.core.trio;

public enum Format {
	ID_SEQUENCE;
}
