package unnamed;

import com.torvatro.core.trio.AudioStream;
import com.torvatro.core.trio.Id;

/**
 * A transcoder (TCD) HLS session from the DVR, for a channel (its station and channel id) or a
 * recording (218): the HLS session id is the session's, the STB channel id the channel's. The
 * queries and view model it holds are let go by VideoPlayerSessionCleanup.
 */
public class ChannelStreamParams extends PlaybackSessionModel {
	public TranscoderMindSessionArgs mArgs;
	public AudioStream mPreferredAudioStream;
	public ShowViewModel mVideoPlayerViewModelInternal;
	public Query mCreateSessionQuery;
	public Query mReleaseSessionQuery;
	public Query mChannelSearchQuery;
	public Query mKeepSessionAliveQuery;

	public ChannelStreamParams(TranscoderMindSessionArgs args) {
		this.mArgs = args;
		this.mPlayTime = this.mBookmarkPosition = args.mBookmarkPosition;
	}

	@Override
	public String getSessionKind() {
		return "transcoder";
	}

	@Override
	public String getSessionContentId() {
		if (this.mArgs.mRecording != null) {
			Object id = this.mArgs.mRecording.mFields.get(218);
			return id == null ? null : id.toString();
		}
		return this.mArgs.mChannelId == null ? null : this.mArgs.mChannelId.toString();
	}

	public String getHlsSessionId() {
		return this.mSessionId;
	}

	public Id getStbChannelId() {
		return this.mArgs.mChannelId;
	}

	/** A channel's session streams the channel (its station 206 and channel id 201) from its next opening. */
	@Override
	public void setSessionChannel(com.torvatro.core.trio.Channel channel) {
		if (this.mArgs.mRecording == null && channel != null) {
			this.mArgs = TranscoderMindSessionArgs.forChannel((Id) channel.mFields.get(206), (Id) channel.mFields.get(201));
		}
	}

	/** The audio stream the next session is asked to serve. */
	public void setPreferredAudioStream(AudioStream stream) {
		this.mPreferredAudioStream = stream;
	}

	/** The view model given to the session, else the base's one of what it plays. */
	@Override
	public ShowViewModel getVideoPlayerViewModel() {
		return this.mVideoPlayerViewModelInternal != null ? this.mVideoPlayerViewModelInternal : super.getVideoPlayerViewModel();
	}

	@Override
	public com.torvatro.core.trio.ITrioObject getSessionContent() {
		return this.mArgs.mRecording;
	}

	/** A channel's session is live TV; a recording's is not. */
	@Override
	public boolean isLinearSession() {
		return this.mArgs.mRecording == null;
	}

	@Override
	public void destroy() {
		super.destroy();
		new VideoPlayerSessionCleanup(this).__hx_invoke0_o();
	}
}
