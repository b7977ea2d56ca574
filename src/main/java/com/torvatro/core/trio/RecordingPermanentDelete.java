package com.torvatro.core.trio;

import haxe.root.Array;

/** Deletes recordings of a DVR for good, Recently Deleted included (80 the body, 9310 the ids). */
public class RecordingPermanentDelete extends TrioObject {
	public static RecordingPermanentDelete create(Id bodyId, Array<Id> recordingIds) {
		RecordingPermanentDelete o = new RecordingPermanentDelete();
		put(o, 80, bodyId);
		put(o, 9310, recordingIds);
		return o;
	}
}
