package com.torvatro.core.trio;

/** Asks for a body's configuration: 80 the body id, 2509 the mind version the answer is made for. */
public class BodyConfigSearch extends TrioObject {
	public static BodyConfigSearch create(Id bodyId, int mindVersion) {
		BodyConfigSearch o = new BodyConfigSearch();
		put(o, 80, bodyId);
		put(o, 2509, Integer.valueOf(mindVersion));
		return o;
	}
}
