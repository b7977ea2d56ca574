/*
 * Player events as an indexed enum: each parameterless event is one shared instance, ERROR is
 * built anew with its result and details as parameters, and getTag names each index.
 */
package unnamed;

import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.ParamEnum;

/**
 * An event of the player, by index: END_OF_CONTENT 0, ERROR (result, details) 1, BACKGROUND 11,
 * BUFFERING_STARTED 45, BUFFERING_ENDED 46.
 */
public class PlaybackEvent extends ParamEnum {
	public static final PlaybackEvent END_OF_CONTENT = new PlaybackEvent(0, null);
	public static final PlaybackEvent BACKGROUND = new PlaybackEvent(11, null);
	public static final PlaybackEvent BUFFERING_STARTED = new PlaybackEvent(45, null);
	public static final PlaybackEvent BUFFERING_ENDED = new PlaybackEvent(46, null);

	public PlaybackEvent(int index, Object[] params) {
		super(index, params);
	}

	public static PlaybackEvent ERROR(VideoPlayResult result, String details) {
		return new PlaybackEvent(1, new Object[] {result, details});
	}

	@Override
	public String getTag() {
		switch (index) {
			case 0: return "END_OF_CONTENT";
			case 1: return "ERROR";
			case 11: return "BACKGROUND";
			case 45: return "BUFFERING_STARTED";
			case 46: return "BUFFERING_ENDED";
			// Any other index falls back to a made-up tag, e.g. 7 gives EVENT_7.
			default: return "EVENT_" + index;
		}
	}
}
