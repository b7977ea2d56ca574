package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.TrioError;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.contentmodel.WatchFromDisabledReason;

import haxe.lang.EmptyObject;

/**
 * Watching a recording on this device: UpdateDisabledReasonFunction works out again whether the
 * recording can be streamed here from its DRM, its channel and station, the device's transcoder,
 * the stream session's authorization and the content's ratings, and then, when nothing stands in
 * the way, opens a transcoder session for the recording from the DVR, whose flow the streaming
 * listener (the screen) follows up to the player screen.
 */
public class WatchAction extends WatchOnDeviceAction {
	public Recording mRecording;
	public ProgramContentModel mContentViewModel;
	public Station mStation;
	public Channel mChannel;
	public Device mDevice;
	public ITrioObject mStreamSessionAuthorizationResponse;
	public TrioError mStreamSessionErrorResponse;
	public boolean mIsActionUpdatedWithAuthorizationResponse;
	/** Why the recording can't be streamed here; null when it can. */
	public WatchFromDisabledReason mDisabledReason;
	/** Whether it plays from the recording's bookmark (316) rather than from the start. */
	public boolean mResumePlayback;

	public WatchAction(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public WatchAction(ActionType type, ActionListener listener, Recording recording, boolean resumePlayback,
			StreamingEventListener streamingFlowListener) {
		super(type, listener, streamingFlowListener);
		this.mRecording = recording;
		this.mResumePlayback = resumePlayback;
	}

	@Override
	public void executeAction() {
		this.executeWatchOnDeviceActionInternal();
	}

	public void setEnabled(boolean enabled) {
		this.mEnabled = enabled;
	}

	public boolean shouldShowEnabled() {
		return this.mDisabledReason == null;
	}

	/**
	 * Streams the recording, from its bookmark or from the start, as a My Shows row plays one on
	 * this device (ContentItemModelImpl.playOnDevice).
	 */
	public void executeWatchOnDeviceActionInternal() {
		if (!this.mEnabled) {
			return;
		}
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionStarted(this.mActionType);
		}
		if (this.mStreamingFlowListener != null) {
			new ChannelStreamParams(TranscoderMindSessionArgs.forRecording(this.mRecording,
					this.mResumePlayback ? this.mRecording.mFields.get(316) : null, null)).startStreamingFlow(this.mStreamingFlowListener,
					false);
		}
	}
}
