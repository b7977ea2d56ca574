/*
 * Builds rating instructions that wrap a single Dict in field 433.
 */
package com.torvatro.core.trio;

public class RatingInstructions extends TrioObject {
	public static RatingInstructions create(Dict dict) {
		RatingInstructions o = new RatingInstructions();
		put(o, 433, dict);
		return o;
	}
}
