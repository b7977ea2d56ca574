/*
 * Builds a rating instruction that holds its advisory, type and value lists in fields 9020, 9021
 * and 9022 respectively.
 */
package com.torvatro.core.trio;

public class RatingInstruction extends TrioObject {
	public static RatingInstruction create(RatingAdvisoryList ratingAdvisoryList, RatingTypeList ratingTypeList, RatingValueList ratingValueList) {
		RatingInstruction o = new RatingInstruction();
		put(o, 9020, ratingAdvisoryList);
		put(o, 9021, ratingTypeList);
		put(o, 9022, ratingValueList);
		return o;
	}
}
