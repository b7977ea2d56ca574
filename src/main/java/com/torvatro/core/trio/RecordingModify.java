package com.torvatro.core.trio;

import haxe.root.Array;

/**
 * Changes how long a DVR keeps a recording (80 the body, 218 the recording, 642 the date it is
 * kept until; without 642, until the user deletes it). The answer is a Success, or the
 * SubscriptionConflicts the change would cause. A request that accepts those conflicts (2504 the
 * shows that then won't record, the disk being full, 2505 those clipped, as the DVR answered them) is applied, and the
 * DVR cancels or clips them.
 */
public class RecordingModify extends TrioObject {
	public static RecordingModify create(Id bodyId, Id recordingId, haxe.root.Date keepUntil, Array<?> wontRecord, Array<?> clipped) {
		RecordingModify o = new RecordingModify();
		put(o, 80, bodyId);
		put(o, 218, recordingId);
		if (keepUntil != null) {
			put(o, 642, keepUntil);
		}
		if (wontRecord != null) {
			put(o, 2504, wontRecord);
		}
		if (clipped != null) {
			put(o, 2505, clipped);
		}
		return o;
	}
}
