package com.torvatro.core.trio;

import haxe.root.Array;

/** Cancels scheduled recordings of a DVR (80 the body, 9310 the recording ids). */
public class RecordingCancel extends TrioObject {
	public static RecordingCancel create(Id bodyId, Array<Id> recordingIds) {
		RecordingCancel o = new RecordingCancel();
		put(o, 80, bodyId);
		put(o, 9310, recordingIds);
		return o;
	}
}
