/*
 * Monitor record with type id 7183; create returns an instance with no fields set.
 */
package com.torvatro.core.trio;

public class TunerSignalStrengthMonitor extends TrioObject {
	public static TunerSignalStrengthMonitor create() {
		return new TunerSignalStrengthMonitor();
	}
}
