/*
 * Three collection types, which CollectionTypeUtils passes with the numbers 1–3.
 */
package com.torvatro.core.trio;

public enum CollectionType {
	SERIES, MOVIE, SPECIAL;
}
