package com.torvatro.core.trio;

import haxe.root.Date;

/**
 * One entry of a DVR's My Shows (MyShowsItemSearch): a show of several recordings (a folder, 9018,
 * of 9016 recordings, 9019 of them new, of collection 238), a single recording (510), or a special
 * folder (its MyShowsFolderType in 9017); 161 the title, 248 the latest start. It carries the
 * collection and content fields (238, 25, 239) of what it holds.
 */
public class MyShowsItem extends TrioObject implements IContentFields {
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
