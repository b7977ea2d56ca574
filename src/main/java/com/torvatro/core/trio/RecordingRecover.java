package com.torvatro.core.trio;

import haxe.root.Array;

/** Brings deleted recordings of a DVR back from Recently Deleted (80 the body, 9310 the ids). */
public class RecordingRecover extends TrioObject {
	public static RecordingRecover create(Id bodyId, Array<Id> recordingIds) {
		RecordingRecover o = new RecordingRecover();
		put(o, 80, bodyId);
		put(o, 9310, recordingIds);
		return o;
	}
}
