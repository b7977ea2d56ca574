package unnamed;

import com.torvatro.core.trio.CloudRecording;

/** A cloud recording session that the SODI session manager opens through the service. */
public class SodiRecordingTivoSessionModel extends SodiRecordingSessionModel {
	public SodiRecordingTivoSessionModel(CloudRecording recording) {
		super(recording);
	}

	@Override
	public String getSessionKind() {
		return "sodiRecordingTivo";
	}
}
