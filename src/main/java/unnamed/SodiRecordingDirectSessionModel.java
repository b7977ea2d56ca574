package unnamed;

import com.torvatro.core.trio.CloudRecording;

/** A cloud recording session that the app opens with the SODI session manager directly. */
public class SodiRecordingDirectSessionModel extends SodiRecordingSessionModel {
	public SodiRecordingDirectSessionModel(CloudRecording recording) {
		super(recording);
	}

	@Override
	public String getSessionKind() {
		return "sodiRecordingDirect";
	}
}
