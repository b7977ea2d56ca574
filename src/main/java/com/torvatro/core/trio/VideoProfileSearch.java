package com.torvatro.core.trio;

/** Asks for the video profiles a body streams: 80 body id. */
public class VideoProfileSearch extends TrioObject {
	public static VideoProfileSearch create() {
		return new VideoProfileSearch();
	}
}
