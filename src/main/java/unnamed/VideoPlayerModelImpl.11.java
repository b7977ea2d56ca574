/*
 * Video player model that passes playback controls to a VideoPlayer and to the current
 * StreamingSession. The StreamingSession is a tagged value: its index picks the session kind and
 * params[0] holds the session object. Most methods switch on that index. Variants 0 and 1 carry
 * ChannelStreamParams and are restarted or retuned through them, variants 2 to 4 carry session
 * models that can get a delayed restart, and shutdownSession tears down any of variants 0 to 7.
 * Track changes report a session restart to the analytics logger, then write the track id into the
 * player state. Fields persist across calls: mSessionCallbackAttempt counts delayed restarts
 * against the callback policy, mSessionCallbackTimer holds the one pending restart timer, and
 * mSessionEndReason is applied at shutdown.
 */
package unnamed;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.HlsStreamUserActivitySet;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ProvisioningInfoType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.video.VideoInputSignalLockState;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.Log;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BaseModel2 implements AppLifecycleListener, PlaybackModelListener, StreamingEventListener, SessionCallbackHandler
{
	public AnalyticsLogger mAnalyticsLogger;
	public ModelListener2 mModelListener;
	public PlayResultListener mPlayResultListener;
	public VideoPlayer mPlayer;
	/**
	 * Number of delayed restarts sessionFailOpen has already scheduled; it is also the index of
	 * the next delay to read from the callback policy list.
	 */
	public int mSessionCallbackAttempt;
	/**
	 * Pending restart timer from sessionFailOpen; it is stopped and destroyed before a new one is
	 * stored, so at most one restart is pending.
	 */
	public RunningTimer mSessionCallbackTimer;
	/**
	 * End reason handed to whichever session kind shutdownSession tears down.
	 */
	public TivoTrackerSessionEndReason mSessionEndReason;
	/**
	 * Last quality passed to setStreamingQuality, used to ignore repeated requests for the same
	 * quality.
	 */
	public VideoModeEnum mStreamingQuality;
	public StreamingSession mStreamingSession;
	/**
	 * Destroyed and cleared before a channel stream is restarted for a new audio track or switched
	 * to a new quality.
	 */
	public WhatsOnQuery mWhatsOnQuery;

	/**
	 * Lets a playback retry go on without resetting anything: the listener is called with (true,
	 * false) when there is no session, after a trace for variants 0, 1 and 7, and after the switch
	 * for variants 2 to 6.
	 */
	public void resetStreamingSessionDuringPlaybackRetry(Function listener)
	{
		StreamingSession mStreamingSession = this.mStreamingSession;
		if (mStreamingSession == null)
		{
			Log.trace.__hx_invoke2_o(0.0, "No streaming session to reset during error retry; so continuing as normal",
					0.0,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlayerModelImpl", "VideoPlayerModelImpl.hx",
					"resetStreamingSessionDuringPlaybackRetry"}, new String[]{"lineNumber"}, new double[]{864.0}));
			listener.__hx_invoke2_o(0.0, Boolean.TRUE, 0.0, Boolean.FALSE);
			return;
		}
		else
		{
			switch (mStreamingSession.index)
			{
				case 0:
				case 1:
				case 7:
					Log.trace.__hx_invoke2_o(0.0,
							"Unexpected streaming session during error retry: " + Std.string(this.mStreamingSession),
							0.0,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlayerModelImpl",
							"VideoPlayerModelImpl.hx", "resetStreamingSessionDuringPlaybackRetry"},
							new String[]{"lineNumber"}, new double[]{872.0}));
					listener.__hx_invoke2_o(0.0, Boolean.TRUE, 0.0, Boolean.FALSE);
					return;

				// These sessions are not reset; playback simply continues.
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					break;

				default:
					return;
			}
		}

		listener.__hx_invoke2_o(0.0, Boolean.TRUE, 0.0, Boolean.FALSE);
	}

	/**
	 * Rotates through the available audio track for the current playback / recording
	 * @return false when there are fewer than two audio tracks
	 */
	@Override
	public boolean rotateAudioTracks()
	{
		// Stays -1 when there is no current track or its id matches none of the listed tracks, so
		// the rotation then starts at index 0.
		int currentTrackId = -1;
		int trackCount = getAudioTrackCount();

		if (trackCount < 2)
		{
			return false;
		}

		AudioTrack currentTrackModel = getCurrentAudioTrack();
		if (currentTrackModel != null)
		{
			for (int i = 0; i < trackCount; i++)
			{
				if (getAudioTrackModel(i).getId() == currentTrackModel.getId()) {
					currentTrackId = i;
					break;
				}
			}
		}

		// Wraps past the last track: with 3 tracks and the current one at index 2, (2 + 1) % 3 =
		// 0; from -1 it also gives 0.
		int newTrackId = (currentTrackId + 1) % trackCount;

		// Strips the package from the runtime class name so the log tag is the simple class name;
		// the same pattern builds the tag for every log line below.
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Rotating audio tracks");
		setCurrentAudioTrack(getAudioTrackModel(newTrackId));
		return true;
	}

	/**
	 * Finds the next tuner input (in the list of all available tuner inputs) that isn't being used
	 * by a remote streaming peer, then plays it.
	 * @return false when no other input could be played
	 */
	@Override
	public boolean rotateVideoInputs()
	{
		Array videoInputs = VideoPlatform.getVideoInputsProvider().get_inputs();

		if (videoInputs.length < 2)
		{
			return false;
		}

		// If we are playing or loading an input, get it
		VideoInput currentInput = null;
		PlaybackState playbackState = mPlayer.get_state().get_playback();
		// Only playback states 1 and 2 carry a source in params[0], and only source variant 0
		// holds a VideoInput, so any other state or source leaves currentInput null.
		if (playbackState.index == 1 || playbackState.index == 2)
		{
			PlaybackSource source = (PlaybackSource) playbackState.params[0];
			if (source.index == 0)
			{
				currentInput = (VideoInput) source.params[0];
			}
		}

		// Start after the current video input
		int startIndex = (currentInput == null) ? 0 : (Lambda.indexOf(videoInputs, currentInput) + 1);

		// Runs length - 1 times from startIndex, so with the current input at index k it visits
		// every other index once and never k: with 3 inputs and k = 1 it checks 2, then 0. An
		// input missing from the list gives indexOf -1 and a start at 0.
		for (int i = 0; i < videoInputs.length - 1; i++)
		{
			int newIndex = (i + startIndex) % videoInputs.length;
			VideoInput inputToTune = (VideoInput) videoInputs.__get(newIndex);

			// Verify that nobody else is using this video input
			if (inputToTune.get_remoteStreamingPeer() != null)
			{
				continue;
			}

			// Only rotate to inputs that occupy a tuner slot
			if (!inputToTune.get_occupiesTunerSlot())
			{
				continue;
			}

			PlayRequest playRequest;
			// When the current input reports SIGNAL_ERROR, the next input is reached by its
			// channel, and only an input whose channel id differs from the current one qualifies.
			// Otherwise the input itself is requested.
			if (currentInput != null && currentInput.get_videoSignalLockState() == VideoInputSignalLockState.SIGNAL_ERROR)
			{
				// Without signal, tune by channel to an input showing a different channel
				if (inputToTune.get_channelId() != null && (currentInput.get_channelId() == null
						|| !haxe.lang.Runtime.toBool(Type.enumEq(currentInput.get_channelId(), inputToTune.get_channelId()))))
				{
					// Playback is stopped before the channel request is built; the input-request
					// path plays without stopping first.
					this.stopPlayback(null);

					playRequest = PlayRequest.createChannelRequest(inputToTune.get_channelId(), null, null, false, false);
				}
				else continue;
			}
			else
			{
				playRequest = PlayRequest.createInputRequest(inputToTune, false, false);
			}

			String className = Type.getClassName(Type.getClass(this));
			String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, currentClassName, "Rotating video inputs");

			// A fresh STB analytics logger is created before each rotated play request.
			createStbAnalyticsLogger(null, null, null, null);

			// Returns after the first input that passes every check; if none does, the loop ends
			// and false is returned.
			play(null, playRequest);
			return true;
		}

		return false;
	}

	/**
	 * Schedules a delayed restart of a variant 2 to 4 session and returns true. It returns false
	 * when there is no such session, the session object is null, or every delay in the policy has
	 * been used. Each variant reads its delays from its own provisioning configuration list.
	 */
	public boolean sessionFailOpen()
	{
		StreamingSession mStreamingSession = this.mStreamingSession;
		SodiSessionModel session;
		ProvisioningInfoType configurationType;

		if (mStreamingSession == null)
			return false;

		switch (mStreamingSession.index)
		{
			case 2:
				session = (SodiLinearSessionModel) mStreamingSession.params[0];
				configurationType = ProvisioningInfoType.IP_LINEAR_CONFIGURATION_LIST;
				break;

			case 3:
				session = (SodiRecordingSessionModel) mStreamingSession.params[0];
				configurationType = ProvisioningInfoType.NPVR_CONFIGURATION_LIST;
				break;

			case 4:
				session = (SodiVodSessionModel) mStreamingSession.params[0];
				configurationType = ProvisioningInfoType.IP_VOD_CONFIGURATION_LIST;
				break;

			default:
				return false;
		}

		if (session == null)
			return false;

		Device device = getDevice();
		Array monitoring;
		// The policy comes from device provisioning only when both the device and its provisioning
		// info exist; otherwise the fixed list below is used.
		if (device != null && device.getProvisioningInfo() != null)
		{
			TrioObject callbackSeconds = device.getProvisioningInfo().getCallbackSeconds(configurationType);
			// 971 is the field holding the callback policy delays
			callbackSeconds.mDescriptor.auditGetValue(971, callbackSeconds.mHasCalled.exists(971),
					callbackSeconds.mFields.exists(971));
			monitoring = (Array) callbackSeconds.mFields.get(971);
			String className = Type.getClassName(Type.getClass(this));
			String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, currentClassName, "Callback policy: " + Std.string(monitoring));
		}
		else
		{
			monitoring = null;
		}

		// With no provisioned policy, a fixed list of delays in seconds is used, one entry per
		// attempt, in order.
		if (monitoring == null) {
			Array hardCodedCallbackPolicyDelays = new Array<>(new Object[]{Integer.valueOf(60), Integer.valueOf(240),
					Integer.valueOf(720), Integer.valueOf(1000), Integer.valueOf(2000), Integer.valueOf(4000)});
			monitoring = hardCodedCallbackPolicyDelays;

			String className = Type.getClassName(Type.getClass(this));
			String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, currentClassName, "Fallback callback policy: " + Std.string(monitoring));
		}

		// The counter indexes the next delay, and once it reaches the list length no more restarts
		// are scheduled. With the fixed list, attempt 2 reads 720, logs "(attempt 3 of 6)" and
		// sets a timer of 720 * 1000 = 720000 ms.
		int attempt = this.mSessionCallbackAttempt;
		if (attempt >= monitoring.length)
		{
			return false;
		}

		// Incremented before the attempt text is built, so the log and the callback show the
		// 1-based count.
		this.mSessionCallbackAttempt = attempt + 1;

		int delayInSeconds = haxe.lang.Runtime.toInt(monitoring.__get(attempt));
		String attemptString = "(attempt " + this.mSessionCallbackAttempt + " of " + monitoring.length + ")";

		// Set the timer and restart the session with a delay
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "will restart session " + delayInSeconds + " sec later " + attemptString);

		// Stops and destroys any earlier pending restart first, so only the newest timer can
		// restart the session.
		if (this.mSessionCallbackTimer != null)
		{
			this.mSessionCallbackTimer.stop();
			TimerManager.get().destroyTimer(this.mSessionCallbackTimer);
			this.mSessionCallbackTimer = null;
		}

		// App-scoped timer that runs a SessionRestartCallback holding the chosen session, the
		// attempt text and this model, after delayInSeconds converted to milliseconds.
		this.mSessionCallbackTimer =
				TimerManager.get().createRunningTimer(
				TimerScopeEnum.APP,
				new SessionRestartCallback(session, attemptString, this),
				false,
				"VideoPlayerModelImpl",
				delayInSeconds * 1000,
				1);

		return true;
	}

	/**
	 * For channel stream variants 0 and 1, this returns from inside the switch whether or not the
	 * device supports preferred-audio HLS sessions. Only other session kinds, or no session at
	 * all, reach the analytics report and the PID change at the end.
	 */
	@Override
	public void setCurrentAudioTrack(AudioTrack audioTrack)
	{
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Change audio to " + audioTrack.getId() + "/" + Std.string(audioTrack.getLanguage()));

		// HLS sessions are restarted with the preferred audio stream instead of switching by PID.
		StreamingSession mStreamingSession = this.mStreamingSession;
		if (mStreamingSession != null)
		{
			switch (mStreamingSession.index)
			{
				case 0:
				{
					ChannelStreamParams channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					Device device = getDevice();

					if (channelStreamParams != null && device != null && device.supportsServingHlsSessionsWithPreferredAudio())
					{
						if (mWhatsOnQuery != null)
						{
							mWhatsOnQuery.destroy();
							mWhatsOnQuery = null;
						}

						channelStreamParams.setPreferredAudioStream(AudioStreamUtil.toPreferredAudioStream(AudioStreamUtil.toAudioStream(audioTrack)));
						channelStreamParams.setStreamingFlowListener(null);
						channelStreamParams.setSessionEndReason(TivoTrackerSessionEndReason.AUDIO_TRACK_CHANGED);
						// The flow listener is detached and the end reason set before the session
						// is deleted; startSession then restarts it from the same params, now
						// carrying the new preferred audio stream.
						channelStreamParams.deleteSession();

						startSession(channelStreamParams, null, null);
						// The model listener gets onStop after the replacement session has been
						// requested.
						if (mModelListener != null) mModelListener.onStop();
					}
					return;
				}

				// Same restart path as variant 0.
				case 1:
				{
					ChannelStreamParams channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					Device device = getDevice();

					if (channelStreamParams != null && device != null && device.supportsServingHlsSessionsWithPreferredAudio()) {
						if (mWhatsOnQuery != null)
						{
							mWhatsOnQuery.destroy();
							mWhatsOnQuery = null;
						}

						channelStreamParams.setPreferredAudioStream(AudioStreamUtil.toPreferredAudioStream(AudioStreamUtil.toAudioStream(audioTrack)));
						channelStreamParams.setStreamingFlowListener(null);
						channelStreamParams.setSessionEndReason(TivoTrackerSessionEndReason.AUDIO_TRACK_CHANGED);
						channelStreamParams.deleteSession();
						startSession(channelStreamParams, null, null);
						if (mModelListener != null) mModelListener.onStop();
					}
					return;
				}

				default:
					break;
			}
		}

		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.processSessionRestart(TivoTrackerSessionEndReason.AUDIO_TRACK_CHANGED);
		}

		// The track id is written to the player state as the audio stream PID.
		mPlayer.get_state().set_audioStreamPid(audioTrack.getId());
	}

	/**
	 * Reports a text-track session restart when an analytics logger exists, then writes the track
	 * id to the player state as the text service id. No session kind takes a different path here.
	 */
	@Override
	public void setCurrentTextTrack(TextTrackRef textTrack)
	{
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Change text to " + Std.string(textTrack.getLanguage()));
		if (mAnalyticsLogger != null) {
			mAnalyticsLogger.processSessionRestart(TivoTrackerSessionEndReason.TEXT_TRACK_CHANGED);
		}
		mPlayer.get_state().set_textServiceId(textTrack.getId());
	}

	@Override
	public void setListener(ModelListener2 listener)
	{
		this.mModelListener = listener;
	}

	/**
	 * Logs the simple class name of the new listener, or "null", then stores it in place of any
	 * earlier listener.
	 */
	@Override
	public void setPlayResultListener(PlayResultListener listener)
	{
		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		String otherClassName;
		if (listener == null)
		{
			otherClassName = "null";
		}
		else
		{
			String otherClassNameFull = Type.getClassName(Type.getClass(listener));
			otherClassName = StringExt.substr(otherClassNameFull, StringExt.lastIndexOf(otherClassNameFull, ".", null) + 1, null);
		}
		Logger.feedLogger(LogLevel.INFO, currentClassName, "listener: " + otherClassName);

		this.mPlayResultListener = listener;
	}

	/**
	 * Passes the reason to the session model held by variants 2 to 4. With no session, any other
	 * variant or a null model, the reason is not applied.
	 */
	public void setSessionDeleteReason(String reason)
	{
		StreamingSession mStreamingSession = this.mStreamingSession;
		if (mStreamingSession == null)
		{
			return;
		}
		SodiSessionModel validSession;
		switch (mStreamingSession.index)
		{
			case 2:
				validSession = (SodiLinearSessionModel) mStreamingSession.params[0];
				break;
			case 3:
				validSession = (SodiRecordingSessionModel) mStreamingSession.params[0];
				break;
			case 4:
				validSession = (SodiVodSessionModel) mStreamingSession.params[0];
				break;
			default:
				return;
		}
		if (validSession != null)
		{
			validSession.setSessionDeleteReason(reason);
		}
	}

	@Override
	public void setSessionEndReason(TivoTrackerSessionEndReason reason)
	{
		mSessionEndReason = reason;
	}

	@Override
	public void setStreamingQuality(VideoModeEnum quality)
	{
		// The quality is stored before the session is checked, so a later call with the same
		// quality returns here even if no channel stream was there to receive it.
		if (mStreamingQuality == quality) return;
		mStreamingQuality = quality;
		StreamingSession mStreamingSession = this.mStreamingSession;
		ChannelStreamParams channelStreamParams;
		if (mStreamingSession == null)
		{
			channelStreamParams = null;
		}
		else
		{
			switch (mStreamingSession.index)
			{
				case 0:
					channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					break;
				case 1:
					channelStreamParams = (ChannelStreamParams) mStreamingSession.params[0];
					break;
				default:
					channelStreamParams = null;
					break;
			}
		}
		// Only channel stream variants 0 and 1 take a quality change.
		if (channelStreamParams == null) return;

		String className = Type.getClassName(Type.getClass(this));
		String currentClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, currentClassName, "Changing stream quality to " + Std.string(quality));

		if (mWhatsOnQuery != null)
		{
			mWhatsOnQuery.destroy();
			mWhatsOnQuery = null;
		}
		channelStreamParams.setStreamingQuality(quality);
	}

	/**
	 * Reports activity without a timestamp, so the activity object's time field is never set.
	 */
	@Override
	public void setStreamingTunerUserActivity()
	{
		setStreamingTunerUserActivityTimestampInternal(null);
	}

	@Override
	public void setStreamingTunerUserActivityTimestamp(double timestamp)
	{
		// Date.fromTime reads the double as milliseconds since the epoch.
		setStreamingTunerUserActivityTimestampInternal(Date.fromTime(timestamp));
	}

	/** Reports user activity on the HLS session of the current stream, if any. */
	public void setStreamingTunerUserActivityTimestampInternal(Date timestamp)
	{
		// Only channel stream variants 0 and 1 can supply an HLS session id; every other case
		// leaves it null and nothing is sent.
		String hlsSessionId = null;

		StreamingSession mStreamingSession = this.mStreamingSession;
		if (mStreamingSession != null)
		{
			switch (mStreamingSession.index)
			{
				case 0:
				{
					ChannelStreamParams paramsOrNull = (ChannelStreamParams) mStreamingSession.params[0];
					hlsSessionId = (paramsOrNull == null) ? null : paramsOrNull.getHlsSessionId();
					break;
				}

				case 1:
				{
					ChannelStreamParams paramsOrNull = (ChannelStreamParams) mStreamingSession.params[0];
					hlsSessionId = (paramsOrNull == null) ? null : paramsOrNull.getHlsSessionId();
					break;
				}

				default:
					break;
			}
		}

		if (hlsSessionId == null) return;

		TrioObject activity = HlsStreamUserActivitySet.create(new Id(hlsSessionId));

		if (timestamp != null) {
			// 627 is the field holding the time the user activity happened
			activity.mDescriptor.auditSetValue(627, timestamp);
			activity.mFields.set(627, timestamp);
		}

		// Started with null arguments as a fire-and-forget request; no result is observed here.
		QueryManager.get_factory().createFireAndForget(activity, "watchvideo", null).start(null, null);
	}

	@Override
	public void showCleanupDialog(CleanupDialog cleanupView)
	{
		// The default implementation is to do nothing.
	}

	/**
	 * Ends the current session for any of variants 0 to 7. Each session object first has its
	 * streaming flow listener detached, then receives mSessionEndReason, and is deleted and
	 * destroyed in that order. No session, a null session object or an unknown index does nothing.
	 */
	public void shutdownSession()
	{
		StreamingSession mStreamingSession = this.mStreamingSession;
		if (mStreamingSession == null)
		{
			return;
		}

		switch (mStreamingSession.index)
		{
			case 0:
			{
				ChannelStreamParams session = (ChannelStreamParams) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 1:
			{
				ChannelStreamParams session = (ChannelStreamParams) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 2:
			{
				SodiLinearSessionModel session = (SodiLinearSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 3:
			{
				SodiRecordingSessionModel session = (SodiRecordingSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 4:
			{
				SodiVodSessionModel session = (SodiVodSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 5:
			{
				SeachangeVodSessionModel session = (SeachangeVodSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 6:
			{
				CubiwareVodSessionModel session = (CubiwareVodSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			case 7:
			{
				PlaybackSessionModel session = (PlaybackSessionModel) mStreamingSession.params[0];
				if (session == null)
				{
					return;
				}
				session.setStreamingFlowListener(null);
				session.setSessionEndReason(mSessionEndReason);
				session.deleteSession();
				session.destroy();
				return;
			}

			default:
				return;
		}
	}
}
