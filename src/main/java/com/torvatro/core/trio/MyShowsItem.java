package com.torvatro.core.trio;

import haxe.root.Date;

public class MyShowsItem extends TrioObject {
	public static MyShowsItem create(Id bodyId, int recordingCount, String folderType, boolean isFolder, Id recordingId, int newRecordingCount, Date startTime, String title) {
		MyShowsItem o = new MyShowsItem();
		put(o, 80, bodyId);
		put(o, 9016, recordingCount);
		put(o, 9017, folderType);
		put(o, 9018, isFolder);
		put(o, 510, recordingId);
		put(o, 9019, newRecordingCount);
		put(o, 248, startTime);
		put(o, 161, title);
		return o;
	}
}
