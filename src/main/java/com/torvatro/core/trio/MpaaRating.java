/*
 * Six MPAA ratings, G through NC_17, plus NR.
 */
package com.torvatro.core.trio;

public enum MpaaRating {
	G, PG, PG_13, R, NC_17, NR;
}
