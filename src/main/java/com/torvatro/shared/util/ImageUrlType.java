package com.torvatro.shared.util;

/**
 * The kind of image a content item's image URL is built for.
 */
public enum ImageUrlType {
	EPISODE_BANNER,
	SHOWCASE_BANNER,
	MOVIE_POSTER,
	ATMOSPHERIC
}
