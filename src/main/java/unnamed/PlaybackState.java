/*
 * Player state as an indexed enum: a single shared STOPPED at index 0, or a new PLAYING holding
 * its source.
 */
package unnamed;

import haxe.lang.ParamEnum;

/** The player's playback: STOPPED, or PLAYING(source) at index 1. */
public class PlaybackState extends ParamEnum {
	public PlaybackState(int index, Object[] params) {
		super(index, params);
	}

	public static final PlaybackState STOPPED = new PlaybackState(0, null);

	public static PlaybackState PLAYING(Object source) {
		return new PlaybackState(1, new Object[] {source});
	}

	@Override
	public String getTag() {
		// Any nonzero index reads as PLAYING.
		return index == 0 ? "STOPPED" : "PLAYING";
	}
}
