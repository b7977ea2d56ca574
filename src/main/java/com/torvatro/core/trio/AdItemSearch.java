package com.torvatro.core.trio;

/** Asks for the guide's advertisements: 80 body id; answered by FeedItemResults (1289 the items). */
public class AdItemSearch extends TrioObject {
	public static AdItemSearch create() {
		return new AdItemSearch();
	}
}
