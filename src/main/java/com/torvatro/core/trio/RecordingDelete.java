package com.torvatro.core.trio;

import haxe.root.Array;

/** Deletes recordings of a DVR (80 the body, 9310 the recording ids); they go to Recently Deleted. */
public class RecordingDelete extends TrioObject {
	public static RecordingDelete create(Id bodyId, Array<Id> recordingIds) {
		RecordingDelete o = new RecordingDelete();
		put(o, 80, bodyId);
		put(o, 9310, recordingIds);
		return o;
	}
}
