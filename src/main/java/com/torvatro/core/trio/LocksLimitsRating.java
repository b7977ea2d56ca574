/*
 * A locks-and-limits rating; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class LocksLimitsRating extends TrioObject {
	public static LocksLimitsRating create() {
		return new LocksLimitsRating();
	}
}
