package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

/**
 * A streaming session of the player (the base of the live, recording and VOD session models):
 * createStreamingSession opens the session for its content with the session manager and, once the
 * manager answers, gives the flow listener the session and its stream URL; deleteSession gives it
 * back. The session keeps what the player reports (position, buffering, bookmark) and the
 * restrictions, DRM and analytics of the stream.
 */
public abstract class PlaybackSessionModel extends HxObject implements VideoPlayerSession, HdmiListener {
	public StreamingEventListener mStreamingFlowListener;
	public VideoPlayerControllerEventListener mControllerListener;
	public TivoTrackerSessionEndReason mSessionEndReason;
	public String mSessionDeleteReason;
	public String mSessionId;
	public Array<String> mStreamingUrls = new Array<String>();
	public boolean mSessionCreateResponded;
	public boolean mIsBuffering;
	/** Whether the player last reported a pause (rather than play). */
	public boolean mPaused;
	/** Why the player ended the session; null while it plays. */
	public VideoPlayDoneReason mDoneReason;
	public int mPlayTime;
	/** The length of the stream (ms), as the player last reported it with the play time. */
	public double mDuration;
	public int mBookmarkPosition;
	public VideoModeEnum mStreamingQuality;
	public AudioTrackInfo mPreferredAudioTrack;
	public DrmConfiguration mDrmConfiguration;
	public Restrictions mTrickplayRestrictions = new Restrictions(true, true, true);
	public StreamingAnalyticsModel mStreamingAnalyticsModel;
	public StreamingVideoQualityMetricsProvider mVideoQualityMetricsModel;
	public TranscoderTimedMetaData mTranscoderTimedMetaData;
	public TrickplayState mTrickplayState;
	public String mHttpErrorPayload;
	public StreamingVideoPlayerViewModel mVideoPlayerViewModel;
	/** The content switch under way until the session manager answers; null for none. */
	public StreamingContentType mSwitchingContent;
	/** The open requests the session manager has not answered yet. */
	private int mPendingOpens;
	/** Whether the session was destroyed since it was last created. */
	private boolean mDestroyed;
	/** The session's inactivity timer, which the user's activity in the player restarts. */
	public StreamingUserActivityHandler mUserActivityHandler = new StreamingUserActivityHandler();

	public PlaybackSessionModel() {
	}

	public PlaybackSessionModel(EmptyObject empty) {
	}

	/** The session manager's name for this kind of session. */
	public abstract String getSessionKind();

	/** The id of the content the session is for. */
	public abstract String getSessionContentId();

	/**
	 * Starts the session for a screen's streaming flow: the session is registered with the app's
	 * session manager, the flow hears its id and that the model exists (the id is how the player
	 * screen finds it), then the session is created and the flow hears how that goes.
	 */
	public void startStreamingFlow(StreamingEventListener flowListener, boolean recordAndWatch) {
		int sessionId = AppContext.getInstance().getStreamingSessionManager().registerStreamingSessionModel(this);
		this.mStreamingFlowListener = flowListener;
		if (flowListener != null) {
			flowListener.onSetStreamingSessionId(sessionId);
			flowListener.onStreamingSessionModelCreated(recordAndWatch);
		}
		this.createStreamingSession();
	}

	@Override
	public void createStreamingSession() {
		if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onStreamingSessionCreationStarted();
		}
		this.mSessionCreateResponded = false;
		this.mDestroyed = false;
		this.mPendingOpens++;
		StreamingSessionHost.get().open(this.getSessionKind(), this.getSessionContentId(), new Closure(this, "onSessionOpened"),
				new Closure(this, "onSessionOpenFailed"));
	}

	/**
	 * The session manager opened the session: the flow listener gets it and its stream. While it is
	 * open, the app's HDMI model tells it when HDMI stays unplugged.
	 */
	public void onSessionOpened(String sessionId, String url) {
		this.mPendingOpens--;
		if (this.mDestroyed || this.mPendingOpens > 0) {
			StreamingSessionHost.get().release(sessionId);
			return;
		}
		this.mSessionId = sessionId;
		AppContext.getInstance().mHdmiModel.addListener(this);
		this.mStreamingUrls = new Array<String>();
		this.mStreamingUrls.push(url);
		this.mSessionCreateResponded = true;
		StreamingContentType switched = this.mSwitchingContent;
		this.mSwitchingContent = null;
		if (this.mStreamingFlowListener != null && switched != null) {
			this.mStreamingFlowListener.onContentSwitched(switched);
		} else if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onSessionCreateResponseReceived();
			this.mStreamingFlowListener.onStreamingSessionCreated();
		}
		if (this.mControllerListener != null) {
			this.mControllerListener.onStreamingSessionReady();
		}
	}

	/**
	 * Switches what the session streams, in the same player: to the channel of the row (CHANNEL)
	 * or to the start of what plays (OFFER). The flow hears the switch start; the session is given
	 * back and opened again for the new content; once the manager answers, the flow hears the
	 * switch done and the player gets the new stream.
	 */
	public void switchStreamingContent(StreamingContentType contentType, GuideListItemModel item) {
		Channel2 channel = item != null ? item.getChannelItemModel() : null;
		if (contentType == StreamingContentType.CHANNEL && channel instanceof ChannelItemModel) {
			this.setSessionChannel(((ChannelItemModel) channel).getChannel());
		}
		if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onContentSwitchStarted(contentType);
		}
		this.deleteSession();
		this.mSwitchingContent = contentType;
		this.mSessionCreateResponded = false;
		this.mPendingOpens++;
		StreamingSessionHost.get().open(this.getSessionKind(), this.getSessionContentId(), new Closure(this, "onSessionOpened"),
				new Closure(this, "onSessionOpenFailed"));
	}

	/** The channel a live session streams from its next opening; other sessions keep their content. */
	public void setSessionChannel(com.torvatro.core.trio.Channel channel) {
	}

	/** The session manager refused the session. */
	public void onSessionOpenFailed(String reason) {
		this.mPendingOpens--;
		this.mSessionCreateResponded = true;
		this.mSwitchingContent = null;
		Logger.feedLogger(LogLevel.ERROR, "PlaybackSessionModel", this.getSessionKind() + " session failed: " + reason);
		if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onSessionCreateResponseReceived();
			this.mStreamingFlowListener.onSessionFlowError(StreamErrorEnum.FAILED_TO_CREATE_SESSION, 0, null, null);
		}
	}

	public boolean hasSessionCreateResponded() {
		return this.mSessionCreateResponded;
	}

	@Override
	public void deleteSession() {
		if (this.mSessionId != null) {
			Logger.feedLogger(LogLevel.INFO, "PlaybackSessionModel", "delete " + this.mSessionId + " (" + Std.string(this.mSessionEndReason) + ", "
					+ this.mSessionDeleteReason + ")");
			StreamingSessionHost.get().release(this.mSessionId);
			this.mSessionId = null;
			AppContext.getInstance().mHdmiModel.removeListener(this);
			if (this.mControllerListener != null) {
				this.mControllerListener.onStreamingSessionReleased();
			}
		}
		this.mStreamingUrls = new Array<String>();
	}

	public void destroy() {
		this.mDestroyed = true;
		this.deleteSession();
		this.mStreamingFlowListener = null;
		this.mControllerListener = null;
	}

	public void setSessionEndReason(TivoTrackerSessionEndReason reason) {
		this.mSessionEndReason = reason;
	}

	public void setSessionDeleteReason(String reason) {
		this.mSessionDeleteReason = reason;
	}

	@Override
	public int geStreamingUrlCount() {
		return this.mStreamingUrls.length;
	}

	@Override
	public String selectStreamingUrl(int index) {
		return index >= 0 && index < this.mStreamingUrls.length ? this.mStreamingUrls.__get(index) : null;
	}

	@Override
	public int getCurrentBookmarkPosition() {
		return this.mBookmarkPosition;
	}

	/** Keeps the player's position (milliseconds) as the bookmark. */
	public void updateStreamBookmark() {
		this.mBookmarkPosition = this.mPlayTime;
	}

	@Override
	public String getDiagnosticSessionIdForUiOnly() {
		return this.mSessionId;
	}

	@Override
	public DrmConfiguration getDrmConfiguration() {
		return this.mDrmConfiguration;
	}

	@Override
	public MobileDrmConfig getMobileDrmConfiguration() {
		return null;
	}

	@Override
	public StreamingAnalyticsModel getStreamingAnalyticsModel() {
		return this.mStreamingAnalyticsModel;
	}

	public StreamingVideoQualityMetricsProvider getVideoQualityMetricsModel() {
		return this.mVideoQualityMetricsModel;
	}

	public Restrictions getTrickplayRestrictions() {
		return this.mTrickplayRestrictions;
	}

	public void reportTrickplayState(TrickplayState state) {
		this.mTrickplayState = state;
	}

	@Override
	public TranscoderTimedMetaData getTranscoderTimedMetaData() {
		return this.mTranscoderTimedMetaData;
	}

	@Override
	public void setTranscoderTimedMetaData(TranscoderTimedMetaData transcoderTimedMetaData) {
		this.mTranscoderTimedMetaData = transcoderTimedMetaData;
	}

	@Override
	public UserActivityHandler getUserActivityHandler() {
		return this.mUserActivityHandler;
	}

	/** The player screen's view model of what the session plays, made on first use. */
	@Override
	public ShowViewModel getVideoPlayerViewModel() {
		if (this.mVideoPlayerViewModel == null) {
			this.mVideoPlayerViewModel = new StreamingVideoPlayerViewModel(this.getSessionContent(), this.isLinearSession(), this);
		}
		return this.mVideoPlayerViewModel;
	}

	/** What the session plays (a channel, a recording...); null when unknown. */
	public com.torvatro.core.trio.ITrioObject getSessionContent() {
		return null;
	}

	/** Whether the session plays live TV. */
	public boolean isLinearSession() {
		return false;
	}

	@Override
	public String getWbKey() {
		return null;
	}

	@Override
	public boolean hasStreamingDiagnosticsInfo() {
		return this.mSessionId != null;
	}

	@Override
	public boolean isTranscoderOnSameNetworkWillRemoveWhenJiraMOBILE8542() {
		return false;
	}

	@Override
	public void setStreamingSessionModelListener(final VideoPlayerControllerEventListener listener) {
		this.mControllerListener = listener;
		// A player that comes once the session is open hears (later, on the core thread) that it is ready.
		if (listener != null && this.mSessionId != null && this.mStreamingUrls.length > 0) {
			final PlaybackSessionModel session = this;
			AsyncCallbacks.callBack(new haxe.lang.Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					if (session.mControllerListener == listener && session.mSessionId != null) {
						listener.onStreamingSessionReady();
					}
					return null;
				}
			}, null);
		}
	}

	@Override
	public void setStreamingFlowListener(StreamingEventListener streamingFlowListener) {
		this.mStreamingFlowListener = streamingFlowListener;
	}

	@Override
	public void setStreamingQuality(VideoModeEnum videoMode) {
		this.mStreamingQuality = videoMode;
	}

	@Override
	public void setPreferredAudioTrack(AudioTrackInfo audioTrackInfo) {
		this.mPreferredAudioTrack = audioTrackInfo;
	}

	@Override
	public void pause(int position) {
		this.mPlayTime = position;
		this.mPaused = true;
	}

	@Override
	public void play(int position) {
		this.mPlayTime = position;
		this.mPaused = false;
	}

	@Override
	public void sendSeekToEvent(int playTime, int playTimeAfterSeek) {
		this.mPlayTime = playTimeAfterSeek;
	}

	@Override
	public void onCurrentPlayTime(int playTime, double duration) {
		this.mPlayTime = playTime;
		this.mDuration = duration;
	}

	@Override
	public void onBufferingStart() {
		this.mIsBuffering = true;
	}

	@Override
	public void onBufferingStop() {
		this.mIsBuffering = false;
	}

	@Override
	public void onScreenInBackground() {
	}

	@Override
	public void onScreenInForegroud() {
	}

	/**
	 * The player is done with the session: the position is kept as the bookmark (for a DVR
	 * recording, saved on its DVR as its saved position unless below 1 ms, which is never stored),
	 * the session is given back, and the flow (the player screen's) hears that the session model is
	 * done.
	 */
	@Override
	public void sendVideoPlayerDoneEvent(VideoPlayDoneReason reason) {
		this.updateStreamBookmark();
		if (this.getSessionContent() instanceof Recording && this.mBookmarkPosition >= 1) {
			Recording recording = (Recording) this.getSessionContent();
			QueryFactory2.get_factory().createFireAndForget(BookmarkRequestFactory.createUpdateBookmarkPositionRequest(
					new Id(this.getSessionContentId()), (Id) recording.mFields.get(80), this.mBookmarkPosition), "PlaybackSessionModel", null)
					.start(null, null);
		}
		this.mDoneReason = reason;
		this.deleteSession();
		if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onStreamingSessionModelDone();
		}
	}

	/** HDMI stayed unplugged for the grace time: the player stops streaming the session. */
	@Override
	public void onHdmiDisconnected() {
		if (this.mControllerListener != null) {
			this.mControllerListener.onStreamingStopped();
		}
	}

	/** HDMI is back after the grace time: the stopped stream stays stopped until the user plays again. */
	@Override
	public void onHdmiConnected() {
	}

	@Override
	public void onVideoPlayerErrorEvent(StreamErrorEnum error, int errorCode, String message) {
		if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onSessionFlowError(error, errorCode, message, null);
		}
	}

	@Override
	public void setHttpErrorPayloadData(String header, String jsonPayload, String formContentType) {
		this.mHttpErrorPayload = jsonPayload;
	}
}
