package unnamed;

import com.torvatro.core.trio.CheckParentalControlsLockRequest;
import com.torvatro.core.trio.CheckParentalControlsLockRequestType;
import com.torvatro.core.trio.Recording;

import haxe.lang.Runtime;

/**
 * The parental-control check of a recording about to play: a showing check (9007 SHOWING_VIOLATION)
 * of its offer (153) with its ratings (272), channel (1023), adult flag (311) and collection type
 * (239). validateParentalControlViolation sends it; the answer reaches the listener as for any
 * VideoParentalControl.
 */
public class RecordingValidateModel extends VideoParentalControl {
	public Recording mRecording;

	public RecordingValidateModel(Recording recording) {
		super();
		this.mRecording = recording;
	}

	@Override
	public void validateParentalControlViolation() {
		if (this.mRecording == null) {
			super.validateParentalControlViolation();
			return;
		}
		this.mOnNow = this.mRecording;
		Object title = this.mRecording.mFields.get(161);
		this.mStatus.setTitle(title == null ? null : Runtime.toString(title));
		this.mStatus.setIsAdult(Runtime.toBool(this.mRecording.mFields.get(311)));
		Object duration = this.mRecording.mFields.get(28);
		this.mStatus.setDuration(duration == null ? 0 : Runtime.toInt(duration));
		CheckParentalControlsLockRequest request = this.createCheckParentalConrolsLockRequest(CheckParentalControlsLockRequestType.SHOWING_VIOLATION);
		DeviceQueryModel.put(request, 153, this.mRecording.mFields.get(153));
		DeviceQueryModel.put(request, 272, this.mRecording.mFields.get(272));
		DeviceQueryModel.put(request, 1023, this.mRecording.mFields.get(133));
		DeviceQueryModel.put(request, 311, Runtime.toBool(this.mRecording.mFields.get(311)));
		DeviceQueryModel.put(request, 239, this.mRecording.mFields.get(239));
		this.startValidationQuery(request);
	}
}
