/*
 * Routes requests to play cloud, local and remote recordings, IP and QAM video on demand, live TV,
 * emergency alerts and plain URIs into one VideoPlayer. Most play methods first check
 * mIsStreamingClient: if it is set, they store the listener and open a streaming session.
 * Otherwise they destroy any current mAnalyticsLogger, build a new one for the content source,
 * build a PlayRequest and pass it to play. playStream is the second half of the streaming path:
 * once a session yields a URI, it starts playback using the stored mPlayResultListener and
 * attaches player listeners. mSessionEndReason is set before a session is closed or scheduled to
 * close.
 */
package unnamed;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.platform.video.VideoInputSignalType;
import com.torvatro.platform.video.VodAssetType;
import com.torvatro.platform.video.VodDrmType;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.uimodels.model.channel.ChannelGeneralSourceType;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe._Int64.Int64_Impl_;
import haxe.lang.Closure;
import haxe.lang.ParamEnum;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BasePlayerModel implements PlayerListener, AppLifecycleListener, StreamingEventListener, SessionCallbackHandler {
	/**
	 * The player whose current playback state is checked before some requests, so the current
	 * content can be stopped first.
	 */
	public VideoPlayer mPlayer;
	public AnalyticsLogger mAnalyticsLogger;

	public ChannelMonitor mChannelListAvailabilityMonitor;
	/**
	 * Listener kept across the streaming path, so playStream can report results after the session
	 * has been created asynchronously.
	 */
	public PlayResultListener mPlayResultListener;

	public boolean mIsStreamingClient;

	/**
	 * Non-null while a streaming session exists; only variant index 2 carries a
	 * StreamingSessionInfo in params[0], which playStream reads.
	 */
	public VideoSourceType mStreamingSession;

	/**
	 * End reason recorded ahead of closeSession, closeSessionLater or closeSessionInternal calls.
	 */
	public TivoTrackerSessionEndReason mSessionEndReason;

	@Override
	public boolean playCloudRecording(PlayResultListener listener, String recordingId, boolean isRecurring, double watchPosition) {
		// Streaming clients skip the analytics and PlayRequest path entirely, and the boolean
		// comes from session creation alone.
		if (mIsStreamingClient) {
			mPlayResultListener = listener;
			return createCloudRecordingSession(recordingId, watchPosition);
		}
		// Every field read marks mHasCalled and audits the access before taking the value; a null
		// recording leaves both ids null, but an analytics logger is still created below.
		TrioObject recording = getCloudRecordingById(recordingId);
		String contentId = null;
		String stbChannelId = null;
		if (recording != null) {
			// Field 245: content id
			recording.mHasCalled.set(245, Boolean.TRUE);
			if (recording.mFields.get(245) != null) {
				recording.mDescriptor.auditGetValue(245, recording.mHasCalled.exists(245), recording.mFields.exists(245));
				contentId = ((Id) recording.mFields.get(245)).toString();
			}
			// Field 133: channel, whose field 204 holds the channel id string
			recording.mHasCalled.set(133, Boolean.TRUE);
			boolean hasChannel = recording.mFields.get(133) != null;
			boolean hasChannelId = false;
			if (hasChannel) {
				recording.mDescriptor.auditGetValue(133, recording.mHasCalled.exists(133), recording.mFields.exists(133));
				TrioObject channel = (Channel) recording.mFields.get(133);
				channel.mHasCalled.set(204, Boolean.TRUE);
				hasChannelId = channel.mFields.get(204) != null;
			}
			// The channel is read a second time only when both the channel and its id field exist;
			// otherwise stbChannelId stays null.
			if (hasChannel && hasChannelId) {
				recording.mDescriptor.auditGetValue(133, recording.mHasCalled.exists(133), recording.mFields.exists(133));
				TrioObject channel = (Channel) recording.mFields.get(133);
				channel.mDescriptor.auditGetValue(204, channel.mHasCalled.exists(204), channel.mFields.exists(204));
				stbChannelId = haxe.lang.Runtime.toString(channel.mFields.get(204));
			}
		}
		createStbAnalyticsLogger(ContentSourceType.NETWORK_PVR, recording, null, null);
		// Positions of zero or below become null, so 0.0 starts without a resume point while 12.5
		// is passed on as 12.5.
		return play(listener, PlayRequest.forRecording(RecordingAction.cloud(recordingId, contentId, stbChannelId), false, (watchPosition > 0.0) ? Double.valueOf(watchPosition) : null, isRecurring));
	}

	@Override
	public boolean playIpEam(PlayResultListener listener, String uri) {
		String className = Type.getClassName(Type.getClass(this));
		// Takes the text after the last dot, so "unnamed.VideoPlayerModelImpl" yields the tag
		// "VideoPlayerModelImpl".
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "IP EAM " + uri);
		// A null URI returns false before the current session is touched.
		if (uri == null) {
			return false;
		}
		// The reason is set before closeSession so that it is already in place while the session
		// is closing.
		mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_EAS_MESSAGE;
		closeSession();
		PlayRequest request = PlayRequest.forUri(uri, false, null, Boolean.TRUE, null, null, null);
		return play(listener, request);
	}

	@Override
	public boolean playIpVod(PlayResultListener listener, String contentId, MediaStreamingType streamingType, boolean isTrailer, boolean isPlayNow, WatchVideoDrmType watchVideoDrmType, LiveLogEventData eventData) {
		if (mIsStreamingClient) {
			mPlayResultListener = listener;
			return createIpVodSession(contentId, isPlayNow, isTrailer);
		}
		// If the player is in playback variant 1, holding content variant 1 with action variant 1,
		// that playback is stopped before the VOD request is made.
		PlaybackState playback = mPlayer.get_state().get_playback();
		if (playback.index == 1) {
			PlaybackContent content = (PlaybackContent) playback.params[0];
			if (content.index == 1) {
				RecordingAction action = (RecordingAction) content.params[0];
				if (action != null && action.index == 1) {
					stopPlayback(null);
				}
			}
		}
		VodAssetInfo vodAssetInfo = null;
		// streamingType must be non-null; values not listed leave vodAssetInfo null.
		switch (streamingType) {
			case HLS:
				vodAssetInfo = VodAssetInfo.HLS;
				break;
			case DASH:
				vodAssetInfo = VodAssetInfo.DASH;
				break;
			case SMOOTH_STREAMING:
				vodAssetInfo = VodAssetInfo.SMOOTH_STREAMING;
				break;
		}
		VodDrmType drmType = null;
		// A null DRM type, or a value not matched below, leaves drmType null in the request.
		if (watchVideoDrmType != null) {
			switch (watchVideoDrmType) {
				case PLAY_READY:
					drmType = VodDrmType.PLAY_READY;
					break;
				case VERIMATRIX:
					drmType = VodDrmType.VERIMATRIX;
					break;
				case FAIR_PLAY:
					drmType = VodDrmType.FAIR_PLAY;
					break;
				case TIVO:
					drmType = VodDrmType.TIVO;
					break;
				case WIDEVINE:
					drmType = VodDrmType.WIDEVINE;
					break;
				case WINDOWS_MEDIA:
					drmType = VodDrmType.WINDOWS_MEDIA;
					break;
			}
		}
		createStbAnalyticsLogger(ContentSourceType.IP_VOD, null, vodAssetInfo, contentId);

		// A query id is only sent when the event data is a LiveLogModel.
		LiveLogModel liveLogModel = ((eventData instanceof LiveLogModel) ? ((LiveLogModel) eventData) : null);
		String queryId = ((liveLogModel != null) ? liveLogModel.getLiveLogQueryId() : null);
		PlayRequest request = PlayRequest.forVod(contentId, vodAssetInfo, getBodyId().toString(), null, isTrailer ? VodAssetType.PREVIEW : VodAssetType.FEATURE, drmType, isPlayNow, queryId);
		return play(listener, request);
	}

	@Override
	public boolean playLiveTv(PlayResultListener listener, String channelNumber, String subChannelNumber, String stationId) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		LogLevel level = LogLevel.INFO;
		// The channel identifiers themselves are not logged
		Logger.feedLogger(level, tag, "playLiveTv " + ((channelNumber == null) ? "null" : "<?>") + " / " + ((subChannelNumber == null) ? "null" : "<?>") + " / " + ((stationId == null) ? "null" : "<?>"));
		// The shared cache is cleared on every live TV request, even one that fails the device or
		// channel model checks just after.
		SharedInstanceCache.get().clear();
		Device device = getDevice();
		if (device == null) {
			return false;
		}
		ChannelModel channelModel = getChannelModel();
		if (channelModel == null) {
			return false;
		}
		// An empty channel list only logs a warning here; the streaming branch below decides
		// whether to wait for it.
		if (channelModel.getAllChannelArray() == null || channelModel.getAllChannelArray().length == 0) {
			Logger.feedLogger(LogLevel.WARNING, tag, "Channel list unavailable");
		}
		if (mIsStreamingClient) {
			// A null listener keeps the stored one only while PlayerEventUtil.isFamiliar reports
			// it as familiar; otherwise the stored listener is replaced, even by null.
			if (((listener != null) || (PlayerEventUtil.isFamiliar(mPlayResultListener) == false))) {
				mPlayResultListener = listener;
			}

			// Get rid of any previous channel list monitor before setting up the next one.
			removeChannelListAvailabilityMonitor();
			// With no channels and no familiar listener, the request is deferred: the session is
			// closed, the monitor's available and timeout callbacks take over, and true is
			// returned even though nothing is playing yet.
			if ((channelModel.getAllChannelArray() == null || channelModel.getAllChannelArray().length == 0) && (PlayerEventUtil.isFamiliar(mPlayResultListener) == false)) {
				Logger.feedLogger(level, tag, "Waiting for channel availability");
				closeSessionInternal(null);
				mChannelListAvailabilityMonitor = new ChannelMonitor(new ChannelAvailableCallback(this), new ChannelTimeoutCallback(this));
				channelModel.addListener(mChannelListAvailabilityMonitor);
				channelModel.refreshForSearch();
				return true;
			}
		} else if (device.isTunerLess() && channelNumber == null) {
			Array inputArray = VideoPlatform.getVideoInputsProvider().get_inputs();
			for (int i = 0; i < inputArray.length; i++) {
				VideoInput input = (VideoInput) inputArray.__get(i);
				if (input.get_videoSignalType() == VideoInputSignalType.REMOTE_HOST) {
					createStbAnalyticsLogger(ContentSourceType.MRS, null, null, null);
					PlayRequest request = PlayRequest.forVideoInput(input, false, false);
					return play(listener, request);
				}
			}
		}
		if (channelNumber == null) {
			// Default channel params: [0] is the major number, [1] the sub channel, [3] a station
			// value and [4] the station id.
			ParamEnum defaultChannel = getDefaultChannel();
			if (defaultChannel == null) {
				Logger.feedLogger(LogLevel.ERROR, tag, "No default channel");
				return false;
			}
			stationId = haxe.lang.Runtime.toString(defaultChannel.params[4]);
			Object[] params = defaultChannel.params;
			Object value = params[3];
			Object subChannel = params[1];
			int channel = haxe.lang.Runtime.toInt(params[0]);
			// Major 5 with sub channel 2 gives "5-2"; with a null sub channel it gives "5".
			if (haxe.lang.Runtime.eq(subChannel, null)) {
				channelNumber = Std.string(channel);
			} else {
				channelNumber = haxe.lang.Runtime.toString(channel + "-") + haxe.lang.Runtime.toString(subChannel);
			}
			boolean isNull = haxe.lang.Runtime.eq(haxe.lang.Runtime.toInt(value), null);
			// A station value of 0 or null gives no subChannelNumber; -1 becomes 4294967295 after
			// the unsigned conversion.
			if (isNull || haxe.lang.Runtime.toInt(value) == 0) {
				subChannelNumber = null;
			} else {
				int intValue = haxe.lang.Runtime.toInt(value);
				// Printed as an unsigned 32-bit value
				subChannelNumber = "tivo:st." + Std.string(intValue < 0 ? intValue + 4.294967296E09 : 0.0 + intValue);
			}
		}
		// Streaming clients only reach here after the default channel, if needed, has been
		// resolved.
		if (mIsStreamingClient) {
			return createLiveTvSession(channelNumber, subChannelNumber);
		}
		// The previous logger is closed as a channel switch before the target channel is looked
		// up.
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(TivoTrackerSessionEndReason.SWITCH_CHANNEL_REQUESTED);
			mAnalyticsLogger = null;
		}
		// The full channel list is the fallback when the default list is empty; if both are empty,
		// the request fails.
		Array channelList = channelModel.getChannelArray();
		if (channelList == null || channelList.length == 0) {
			Logger.feedLogger(LogLevel.INFO, tag, "The default channel list is empty");
			channelList = channelModel.getAllChannelArray();
			if (channelList == null || channelList.length == 0) {
				Logger.feedLogger(LogLevel.ERROR, tag, "The entire channel list is empty");
				return false;
			}
		}
		ChannelNumber cn = ChannelNumber.parse(channelNumber);
		// The nearest channels on the false and true sides of the requested number are passed as
		// lowerChannelId and upperChannelId alongside the target.
		ChannelChangeRequest lowerChannelId = PlayerEventUtil.getVideoChannelId(((ChannelItemModel) channelList.__get(ChannelLookup.findNearestChannelIndex(cn, subChannelNumber, stationId, channelList, false))).getChannel());
		ChannelChangeRequest upperChannelId = PlayerEventUtil.getVideoChannelId(((ChannelItemModel) channelList.__get(ChannelLookup.findNearestChannelIndex(cn, subChannelNumber, stationId, channelList, true))).getChannel());
		ChannelItem channelItem = channelModel.getChannelItemModelByStbChannelIdString(stationId);
		ChannelItemModel channel_ = ((channelItem instanceof ChannelItemModel) ? ((ChannelItemModel) channelItem) : null);
		ChannelChangeRequest channelChangeRequest;
		// A station found in the model sets the analytics source: IP_STREAM gives IP_LINEAR,
		// otherwise a tuner-less device gives MRS and others LINEAR. An unknown station gets no
		// new analytics logger.
		if (channel_ != null) {
			ChannelGeneralSourceType streamType = channel_.getChannelSourceType();
			ContentSourceType contentSourceType = ((streamType == ChannelGeneralSourceType.IP_STREAM) ? ContentSourceType.IP_LINEAR : (device.isTunerLess() ? ContentSourceType.MRS : ContentSourceType.LINEAR));
			createStbAnalyticsLogger(contentSourceType, channel_.getChannel(), null, null);
			channelChangeRequest = PlayerEventUtil.getVideoChannelId(channel_.getChannel());
		} else {
			int major = cn.get_major();
			// A minor number of 0 or less is sent as null.
			Integer minor = (cn.get_minor() > 0) ? Integer.valueOf(cn.get_minor()) : null;
			Integer stationNumber = null;
			// Only the text after the first dot is parsed, so "tivo:st.42" gives station number
			// 42; "0" is treated as no station.
			if (subChannelNumber != null && !haxe.lang.Runtime.valEq(subChannelNumber, "0")) {
				int dot = StringExt.indexOf(subChannelNumber, ".", null);
				stationNumber = Integer.valueOf(haxe.lang.Runtime.toInt(Long.valueOf(Int64_Impl_.parseString(StringExt.substr(subChannelNumber, dot + 1, null)))));
			}
			channelChangeRequest = ChannelChangeRequest.of(major, minor, null, stationNumber, stationId);
		}
		PlayRequest request = PlayRequest.forLiveTv(channelChangeRequest, lowerChannelId, upperChannelId, false, false);
		return play(listener, request);
	}

	@Override
	public boolean playLocalRecording(PlayResultListener listener, String localRecordingId, double watchPosition) {
		if (mIsStreamingClient) {
			mPlayResultListener = listener;
			return createLocalRecordingSession(localRecordingId, watchPosition);
		}
		// Unlike the live TV path, the old logger is destroyed with a null end reason.
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		// A new Recording carrying only field 218, set to the given id, gives the analytics logger
		// a recording to describe.
		TrioObject recording = Recording.create(getBodyId());
		Id recordingIdValue = new Id(haxe.lang.Runtime.toString(localRecordingId));
		{
			recording.mDescriptor.auditSetValue(218, recordingIdValue);
			recording.mFields.set(218, recordingIdValue);
		}
		createStbAnalyticsLogger(ContentSourceType.LOCAL_PVR, recording, null, null);
		// No recurring flag is sent for local recordings, and positions of zero or below mean no
		// resume point.
		PlayRequest request = PlayRequest.forRecording(RecordingAction.local(localRecordingId), false, (watchPosition > 0.0) ? Double.valueOf(watchPosition) : null, null);
		return play(listener, request);
	}

	@Override
	public boolean playQamEam(PlayResultListener listener) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, tag, "QAM EAM");
		// Unlike playIpEam, no session is closed here, only the analytics logger, and no new
		// logger is created.
		mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_EAS_MESSAGE;
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		PlayRequest request = PlayRequest.QAM_EAM;
		return play(listener, request);
	}

	@Override
	public boolean playQamVod(PlayResultListener listener, String uri, boolean isTrailer, boolean isPlayNow) {
		// There is no streaming-client branch; the old logger is dropped even if the device check
		// then fails.
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		Device device = getDevice();
		if (device == null) {
			return false;
		}
		// The URI serves as the content id for both analytics and the request; tuner-less devices
		// are logged as REMOTE_VOD.
		createStbAnalyticsLogger(device.isTunerLess() ? ContentSourceType.REMOTE_VOD : ContentSourceType.VOD, null, VodAssetInfo.qam(null), uri);
		PlayRequest request = PlayRequest.forVod(uri, VodAssetInfo.qam(null), null, null, isTrailer ? VodAssetType.PREVIEW : VodAssetType.FEATURE, null, isPlayNow, null);
		return play(listener, request);
	}

	@Override
	public boolean playRemoteRecording(PlayResultListener listener, String contentId, String hostBodyId, double watchPosition) {
		PlaybackState playback = mPlayer.get_state().get_playback();
		// If the player is playing content variant 3 whose asset info is null or not variant 0,
		// playback is stopped first.
		if (playback.index == 1) {
			PlaybackContent content = (PlaybackContent) playback.params[0];
			if (content.index == 3) {
				VodAssetInfo vodAssetInfo = (VodAssetInfo) content.params[4];
				if (vodAssetInfo == null || vodAssetInfo.index != 0) {
					stopPlayback(null);
				}
			}
		}
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		TrioObject recording = Recording.create(getBodyId());
		Id id = new Id(haxe.lang.Runtime.toString(contentId));
		{
			recording.mDescriptor.auditSetValue(218, id);
			recording.mFields.set(218, id);
		}
		createStbAnalyticsLogger(ContentSourceType.MRS, recording, null, null);
		PlayRequest request = PlayRequest.forRecording(RecordingAction.remote(contentId, hostBodyId), false, (watchPosition > 0.0) ? Double.valueOf(watchPosition) : null, null);
		return play(listener, request);
	}

	public void playStream(String uri) {
		String className = Type.getClassName(Type.getClass(this));
		String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		// The start position comes from getStreamStartPosition, not from a caller argument, and
		// the result goes to the stored mPlayResultListener.
		if (playUriInternal(mPlayResultListener, uri, haxe.lang.Runtime.toDouble(getStreamStartPosition()))) {
			AnalyticsLogger analyticsLogger = mAnalyticsLogger;
			if (analyticsLogger != null) {
				analyticsLogger.processMediaEvent(TrackerActions.MEDIA_OPEN);
			}
			// Re-register the listeners so each is added only once
			mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackFirstMediaFrame"));
			mPlayer.get_trickplay().get_trickplayChangeListener().add(new Closure(this, "trackFirstMediaFrame"));
			mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredAudioLanguage"));
			mPlayer.get_state().get_stateChangeListener().add(new Closure(this, "enforcePreferredAudioLanguage"));
			mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredTextSettings"));
			mPlayer.get_state().get_stateChangeListener().add(new Closure(this, "enforcePreferredTextSettings"));
			// The terminate-time tracker is always removed, and added back only when the current
			// session carries a terminate time.
			mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackPlaybackTerminateTime"));
			VideoSourceType streamingSession = mStreamingSession;
			StreamingSessionInfo sessionInfo;
			// Only variant index 2 of the session type carries session info; any other variant
			// means no terminate time is tracked.
			if (streamingSession == null || streamingSession.index != 2) {
				sessionInfo = null;
			} else {
				sessionInfo = (StreamingSessionInfo) streamingSession.params[0];
			}
			if (sessionInfo != null) {
				Date playbackTerminateTime = sessionInfo.getPlaybackTerminateTime();
				if (playbackTerminateTime != null) {
					Logger.feedLogger(LogLevel.INFO, tag, "Terminate Time: " + Std.string(playbackTerminateTime));
					mPlayer.get_trickplay().get_trickplayChangeListener().add(new Closure(this, "trackPlaybackTerminateTime"));
				}
			}
		} else {
			Logger.feedLogger(LogLevel.INFO, tag, "Play failed");
			// Failure is logged to analytics and the session scheduled to close only when a
			// streaming session exists; the failure result is always dispatched.
			if (mStreamingSession != null) {
				AnalyticsLogger analyticsLogger = mAnalyticsLogger;
				if (analyticsLogger != null) {
					analyticsLogger.processPlayResult(VideoPlayResult.FAILED_UNKNOWN_REASON, 0, uri, null);
				}
				mSessionEndReason = TivoTrackerSessionEndReason.VIDEOPLAYER_ERROR;
				setSessionDeleteReason("playbackInitiationError");
				closeSessionLater();
			}
			dispatchPlayResult(VideoPlayResult.FAILED_UNKNOWN_REASON, null, null);
		}
	}

	@Override
	public boolean playUri(PlayResultListener listener, String uri, double watchPosition) {
		// Any streaming session is closed before a direct URI play, and the old logger is dropped;
		// this method creates no new logger.
		if (mStreamingSession != null) {
			closeSession();
		}
		if (mAnalyticsLogger != null ) {
			mAnalyticsLogger.destroy(null);
			mAnalyticsLogger = null;
		}
		return (playUriInternal(listener, uri, watchPosition));
	}
}
