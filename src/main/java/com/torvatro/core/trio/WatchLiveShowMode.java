/*
 * The two live-show search modes: now and next, or next after next.
 */
package com.torvatro.core.trio;

public enum WatchLiveShowMode {
	NOW_AND_NEXT, NEXT_AFTER_NEXT;
}
