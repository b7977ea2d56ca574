package com.torvatro.core.trio;

/** Sets the saved (bookmark) position of a DVR recording: 80 the body id, 218 the recording id, 247 the position in milliseconds. */
public class RecordingSavedPositionSet extends TrioObject {
	public static RecordingSavedPositionSet create(Id bodyId, Id recordingId, int positionMs) {
		RecordingSavedPositionSet o = new RecordingSavedPositionSet();
		put(o, 80, bodyId);
		put(o, 218, recordingId);
		put(o, 247, positionMs);
		return o;
	}
}
