/*
 * Record with type id 7163; create returns an instance with no fields set.
 */
package com.torvatro.core.trio;

public class StbConfiguration extends TrioObject {
	public static StbConfiguration create() {
		return new StbConfiguration();
	}
}
