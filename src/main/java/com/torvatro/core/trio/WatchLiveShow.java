/*
 * One live-show entry, as listed in a WatchLiveShowList.
 */
package com.torvatro.core.trio;

public class WatchLiveShow extends TrioObject {
}
