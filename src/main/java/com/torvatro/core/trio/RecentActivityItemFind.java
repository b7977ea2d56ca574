/*
 * Builds a lookup of recent activity items for the body id put in field 80.
 */
package com.torvatro.core.trio;

public class RecentActivityItemFind extends TrioObject {
	public static RecentActivityItemFind create(Id bodyId) {
		RecentActivityItemFind o = new RecentActivityItemFind();
		put(o, 80, bodyId);
		return o;
	}
}
