package unnamed;

import haxe.lang.ParamEnum;

/**
 * Which recording the player plays (also named LiveRecordingAction and RecordingLocation): LOCAL
 * (recording id) on this DVR, CLOUD (recording id, content id, STB channel id) in the cloud, and
 * REMOTE (content id, host body id) on another DVR.
 */
public class RecordingAction extends ParamEnum {
	public static final String[] TAGS = new String[] {"LOCAL", "CLOUD", "REMOTE"};

	public RecordingAction(int index, Object[] params) {
		super(index, params);
	}

	public static RecordingAction local(String recordingId) {
		return new RecordingAction(0, new Object[] {recordingId});
	}

	public static RecordingAction cloud(String recordingId, String contentId, String stbChannelId) {
		return new RecordingAction(1, new Object[] {recordingId, contentId, stbChannelId});
	}

	public static RecordingAction remote(String contentId, String hostBodyId) {
		return new RecordingAction(2, new Object[] {contentId, hostBodyId});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
