/*
 * Search record with type id 7187; create returns an instance with no fields set.
 */
package com.torvatro.core.trio;

public class UiAppliedExclusionSearch extends TrioObject {
	public static UiAppliedExclusionSearch create() {
		return new UiAppliedExclusionSearch();
	}
}
