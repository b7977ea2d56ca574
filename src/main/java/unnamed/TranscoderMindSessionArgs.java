package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;

import haxe.lang.HxObject;

/** What a transcoder (TCD) streaming session is for: a channel (station and channel id) or a recording. */
public class TranscoderMindSessionArgs extends HxObject {
	public Id mStationId;
	public Id mChannelId;
	public Recording mRecording;

	public TranscoderMindSessionArgs(Id stationId, Id channelId, Recording recording) {
		this.mStationId = stationId;
		this.mChannelId = channelId;
		this.mRecording = recording;
	}

	public static TranscoderMindSessionArgs forChannel(Id stationId, Id channelId) {
		return new TranscoderMindSessionArgs(stationId, channelId, null);
	}

	public static TranscoderMindSessionArgs forRecording(Recording recording, Object second, Object third) {
		return new TranscoderMindSessionArgs(null, null, recording);
	}
}
