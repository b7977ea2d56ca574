package com.torvatro.core.trio;

/** Asks for a body's stations: 80 body id, 2512 DRM types and 2513 transport encodings the client plays. */
public class StationSearch extends TrioObject {
	public static StationSearch create() {
		return new StationSearch();
	}
}
