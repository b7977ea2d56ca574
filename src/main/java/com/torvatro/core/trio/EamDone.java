package com.torvatro.core.trio;

/**
 * Tells the service that an emergency alert was closed: 80 body id, 2651 the alert id, 2656 how
 * it was closed (e.g. "closedByUser"). Answered by a Success.
 */
public class EamDone extends TrioObject {
	public static EamDone create() {
		return new EamDone();
	}
}
