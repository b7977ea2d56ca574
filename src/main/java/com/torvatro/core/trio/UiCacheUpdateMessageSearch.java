package com.torvatro.core.trio;

/** Watches a body's UI cache update messages: 80 body id; answered by UiCacheUpdateMessageList. */
public class UiCacheUpdateMessageSearch extends TrioObject {
	public static UiCacheUpdateMessageSearch create() {
		return new UiCacheUpdateMessageSearch();
	}
}
