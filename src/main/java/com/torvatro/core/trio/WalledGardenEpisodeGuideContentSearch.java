/*
 * Builds an episode-guide search for one collection on one body; the fields keyed 67 and 685 start
 * out as new empty arrays.
 */
package com.torvatro.core.trio;

import haxe.root.Array;

public class WalledGardenEpisodeGuideContentSearch extends TrioObject {
	public static WalledGardenEpisodeGuideContentSearch create(Id bodyId, Id collectionId) {
		WalledGardenEpisodeGuideContentSearch o = new WalledGardenEpisodeGuideContentSearch();
		put(o, 80, bodyId);
		put(o, 238, collectionId);
		put(o, 67, new Array<Object>());
		put(o, 685, new Array<Object>());
		return o;
	}
}
