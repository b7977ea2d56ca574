/*
 * create() sets the body id (80) and the cloud recording id (236), the same two fields
 * CloudRecordingDelete fills; it sets no position.
 */
package com.torvatro.core.trio;

public class CloudRecordingSavedPositionSet extends TrioObject {
	public static CloudRecordingSavedPositionSet create(Id bodyId, Id cloudRecordingId) {
		CloudRecordingSavedPositionSet o = new CloudRecordingSavedPositionSet();
		put(o, 80, bodyId);
		put(o, 236, cloudRecordingId);
		return o;
	}
}
