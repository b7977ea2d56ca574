package com.torvatro.core.trio;

/** A DVR's My Shows: its MyShowsItem records in 9516 (numbered for this app). */
public class MyShowsItemList extends TrioObject {
}
