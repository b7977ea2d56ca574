/*
 * One shared queue, reached through get(), whose count is the length of its public item array.
 */
package unnamed;

import haxe.root.Array;

/** The contents queued to play next. */
public final class PlaybackQueue {
	private static final PlaybackQueue INSTANCE = new PlaybackQueue();

	public Array<Object> mItems = new Array<Object>();

	public static PlaybackQueue get() {
		return INSTANCE;
	}

	public int getCount() {
		return this.mItems.length;
	}
}
