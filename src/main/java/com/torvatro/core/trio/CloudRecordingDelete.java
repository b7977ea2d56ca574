package com.torvatro.core.trio;

/** Deletes a cloud recording (80 the body, 236 the cloud recording id). */
public class CloudRecordingDelete extends TrioObject {
	public static CloudRecordingDelete create(Id bodyId, Id cloudRecordingId) {
		CloudRecordingDelete o = new CloudRecordingDelete();
		put(o, 80, bodyId);
		put(o, 236, cloudRecordingId);
		return o;
	}
}
