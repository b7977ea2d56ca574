/*
 * Two episode guide kinds: none, or grouped by season.
 */
package com.torvatro.core.trio;

public enum EpisodeGuideType {
	NONE, SEASON;
}
