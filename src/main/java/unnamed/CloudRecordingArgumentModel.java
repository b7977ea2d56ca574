package unnamed;

import haxe.lang.EmptyObject;

/**
 * The argument of the player screen for a cloud recording: its id, whether to play it from the
 * beginning, and the list it was played from.
 */
public class CloudRecordingArgumentModel extends ScreenArgumentModelBase implements PlayNextArgumentModel {
	public String mRecordingId;
	public boolean mIsFromBeginning;
	public CollectionActivityParams mPlayNextArgs;

	public CloudRecordingArgumentModel(String recordingId, boolean isFromBeginning, CollectionActivityParams playNextArgs) {
		this.mRecordingId = recordingId;
		this.mIsFromBeginning = isFromBeginning;
		this.mPlayNextArgs = playNextArgs == null ? new CollectionActivityParams() : playNextArgs;
	}

	public CloudRecordingArgumentModel(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public String getRecordingId() {
		return this.mRecordingId;
	}

	public boolean isFromBeginning() {
		return this.mIsFromBeginning;
	}

	@Override
	public CollectionActivityParams getPlayNextArguments() {
		return this.mPlayNextArgs;
	}

	@Override
	public String toString() {
		return "CloudRecordingArgumentModel(" + this.mRecordingId + ")";
	}
}
