package com.torvatro.core.trio;

/** Asks the service where a WAN address (2761) is for the body 80: its home, its region, the blacklist. Answered with an InHomeLocation. */
public class InHomeLocationGet extends TrioObject {
	public static InHomeLocationGet create() {
		return new InHomeLocationGet();
	}
}
