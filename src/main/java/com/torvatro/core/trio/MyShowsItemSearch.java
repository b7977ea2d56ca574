package com.torvatro.core.trio;

/**
 * Asks a DVR (80 the body) for its My Shows: the answer is a MyShowsItemList, its MyShowsItem
 * records in 9516 (numbered for this app).
 */
public class MyShowsItemSearch extends TrioObject {
	public static MyShowsItemSearch create(Id bodyId) {
		MyShowsItemSearch o = new MyShowsItemSearch();
		put(o, 80, bodyId);
		return o;
	}
}
