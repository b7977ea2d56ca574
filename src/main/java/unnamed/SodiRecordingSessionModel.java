package unnamed;

import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.TrioObject;

/**
 * A cloud recording (NPVR) session of the SODI session manager (also named RecordingSessionModel),
 * for the recording's id (236); its NPVR configuration gives the bookmark interval (1694).
 */
public abstract class SodiRecordingSessionModel extends PlaybackSessionModel implements SodiSessionModel {
	public CloudRecording mRecording;

	public SodiRecordingSessionModel(CloudRecording recording) {
		this.mRecording = recording;
	}

	@Override
	public String getSessionContentId() {
		Object id = this.mRecording.mFields.get(236);
		return id == null ? null : id.toString();
	}

	@Override
	public com.torvatro.core.trio.ITrioObject getSessionContent() {
		return this.mRecording;
	}

	public TrioObject getNpvrConfiguration() {
		Device device = DeviceManager.get();
		return device == null || device.getProvisioningInfo() == null ? null : device.getProvisioningInfo().getNpvrConfiguration(this.mRecording);
	}
}
