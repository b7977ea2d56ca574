/*
 * Rating values; trioName writes TV_Y7 as "tvY7" and TV_14 as "tv14".
 */
package com.torvatro.core.trio;

public enum TvRating {
	TV_Y, TV_Y7, TV_G, TV_PG, TV_14, TV_MA;
}
