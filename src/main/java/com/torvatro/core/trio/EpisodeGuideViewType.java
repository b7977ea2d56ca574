/*
 * Two episode guide views: available content or the user's recordings.
 */
package com.torvatro.core.trio;

public enum EpisodeGuideViewType {
	AVAILABLE, RECORDINGS;
}
