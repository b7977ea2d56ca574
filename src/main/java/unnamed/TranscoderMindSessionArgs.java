package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;

import haxe.lang.HxObject;

/**
 * What a transcoder (TCD) streaming session is for: a channel (station and channel id) or a
 * recording, with the position (ms) its playback starts at.
 */
public class TranscoderMindSessionArgs extends HxObject {
	public Id mStationId;
	public Id mChannelId;
	public Recording mRecording;
	public int mBookmarkPosition;

	public TranscoderMindSessionArgs(Id stationId, Id channelId, Recording recording) {
		this.mStationId = stationId;
		this.mChannelId = channelId;
		this.mRecording = recording;
	}

	public static TranscoderMindSessionArgs forChannel(Id stationId, Id channelId) {
		return new TranscoderMindSessionArgs(stationId, channelId, null);
	}

	/** A recording from its bookmark (ms; null plays it from the start). */
	public static TranscoderMindSessionArgs forRecording(Recording recording, Object bookmark, Object third) {
		TranscoderMindSessionArgs args = new TranscoderMindSessionArgs(null, null, recording);
		args.mBookmarkPosition = bookmark == null ? 0 : haxe.lang.Runtime.toInt(bookmark);
		return args;
	}
}
