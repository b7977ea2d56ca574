/*
 * Manages one video playback session at a time: it opens a cloud recording session, checks
 * device-type and location restrictions before playback starts, and tears the whole session down
 * again. Restriction failures are never returned directly; they are queued through
 * reportPlayResultLater, and the check method returns true so startup stops. Queries, timers,
 * monitors and listeners created for a session are held in fields and released by
 * closeSessionInternal, which also resets the end reason and the buffering and started flags for
 * the next session. At most one runtime callback is pending at a time, and its id is held in
 * mPendingRuntimeCallbackId, which is -1 when nothing is scheduled.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.HlsStreamRelease;
import com.torvatro.core.trio.HlsStreamReleaseReason;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.StreamingRestrictionsInternal;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.businessrules.WanIpAddressLocationError;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;
import com.torvatro.uimodels.stream.AudioTrackLanguage;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.StringExt;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BaseModel2 implements PlaybackModelListener, AppLifecycleListener, StreamingEventListener, SessionCallbackHandler {
	public AnalyticsLogger mAnalyticsLogger;
	public Query mAssetQuery;
	public BlankingWindowControl mBlankingWindowControl;
	public ChannelMonitor mChannelListAvailabilityMonitor;
	public ChannelMonitor mChannelStatusChangeMonitor;
	public Query mClosedCaptionSettingsQuery;
	public RunningTimer mEntitlementTimer;
	public boolean mIsBuffering;
	public boolean mIsSessionPlaybackStarted;
	public boolean mIsStreamingClient;
	public ModelListener2 mModelListener;
	public String mPendingDetails;
	public VideoPlayResult mPendingError;
	/**
	 * Id returned by callLater for the one scheduled callback, or -1 when none is pending;
	 * closeSessionLater refuses to close while it is not -1.
	 */
	public int mPendingRuntimeCallbackId;
	public int mPendingSubcode;
	public PlayResultListener mPlayResultListener;
	public double mPlaybackStartPosition;
	public VideoPlayer mPlayer;
	public RequestQueue<PlayRequest, PlayResultListener> mQueuedRequest;
	public Restrictions mRestrictions;
	/**
	 * Reset to 0 whenever a session is closed.
	 */
	public int mSessionCallbackAttempt;
	public RunningTimer mSessionCallbackTimer;
	/**
	 * Reset to ENDED_BY_USER at the end of every close, and changed to
	 * ENDED_BY_USER_IN_BUFFERING_STATE when a user close happens while mIsBuffering is set.
	 */
	public TivoTrackerSessionEndReason mSessionEndReason;
	public int mSignalStrength;
	public Query mSignalStrengthQuery;
	public Query mStreamEventRegisterQuery;
	public StreamMetricsModel mStreamMetricsModel;
	public VideoModeEnum mStreamingQuality;
	public VideoSourceType mStreamingSession;
	public TivoPlusStatusModel mTivoPlusStatusModel;
	/**
	 * Sent in the HLS stream release request built by closeHlsSessions.
	 */
	public String mUuid;
	public WhatsOnQuery mWhatsOnQuery;

	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		switch (field) {
		case "mStreamMetricsModel":
			this.mStreamMetricsModel = (StreamMetricsModel) value;
			return value;
		case "mPendingError":
			this.mPendingError = (VideoPlayResult) value;
			return value;
		case "mChannelListAvailabilityMonitor":
			this.mChannelListAvailabilityMonitor = (ChannelMonitor) value;
			return value;
		case "mSessionCallbackAttempt":
			this.mSessionCallbackAttempt = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mModelListener":
			this.mModelListener = (ModelListener2) value;
			return value;
		case "mPlaybackStartPosition":
			this.mPlaybackStartPosition = (haxe.lang.Runtime.toDouble(value));
			return value;
		case "mIsSessionPlaybackStarted":
			this.mIsSessionPlaybackStarted = (haxe.lang.Runtime.toBool(value));
			return value;
		case "mTivoPlusStatusModel":
			this.mTivoPlusStatusModel = (TivoPlusStatusModel) value;
			return value;
		case "mStreamingSession":
			this.mStreamingSession = (VideoSourceType) value;
			return value;
		case "mChannelStatusChangeMonitor":
			this.mChannelStatusChangeMonitor = (ChannelMonitor) value;
			return value;
		case "mStreamEventRegisterQuery":
			this.mStreamEventRegisterQuery = (Query) value;
			return value;
		case "mPendingDetails":
			this.mPendingDetails = haxe.lang.Runtime.toString(value);
			return value;
		case "mAnalyticsLogger":
			this.mAnalyticsLogger = (AnalyticsLogger) value;
			return value;
		case "mClosedCaptionSettingsQuery":
			this.mClosedCaptionSettingsQuery = (Query) value;
			return value;
		case "mSignalStrength":
			this.mSignalStrength = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mIsBuffering":
			this.mIsBuffering = (haxe.lang.Runtime.toBool(value));
			return value;
		case "mUuid":
			this.mUuid = haxe.lang.Runtime.toString(value);
			return value;
		case "mSessionEndReason":
			this.mSessionEndReason = (TivoTrackerSessionEndReason) value;
			return value;
		case "mPendingSubcode":
			this.mPendingSubcode = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mPlayer":
			this.mPlayer = (VideoPlayer) value;
			return value;
		case "mWhatsOnQuery":
			this.mWhatsOnQuery = (WhatsOnQuery) value;
			return value;
		case "mBlankingWindowControl":
			this.mBlankingWindowControl = (BlankingWindowControl) value;
			return value;
		case "mPendingRuntimeCallbackId":
			this.mPendingRuntimeCallbackId = (haxe.lang.Runtime.toInt(value));
			return value;
		case "mSessionCallbackTimer":
			this.mSessionCallbackTimer = (RunningTimer) value;
			return value;
		case "mEntitlementTimer":
			this.mEntitlementTimer = (RunningTimer) value;
			return value;
		case "mQueuedRequest":
			this.mQueuedRequest = (RequestQueue<PlayRequest, PlayResultListener>) value;
			return value;
		case "mRestrictions":
			this.mRestrictions = (Restrictions) value;
			return value;
		case "mSignalStrengthQuery":
			this.mSignalStrengthQuery = (Query) value;
			return value;
		case "mAssetQuery":
			this.mAssetQuery = (Query) value;
			return value;
		case "mIsStreamingClient":
			this.mIsStreamingClient = (haxe.lang.Runtime.toBool(value));
			return value;
		case "mStreamingQuality":
			this.mStreamingQuality = (VideoModeEnum) value;
			return value;
		case "mPlayResultListener":
			this.mPlayResultListener = (PlayResultListener) value;
			return value;
		default:
			break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public double __hx_setField_f(final String field, final double value, final boolean handleProperties) {
		switch (field) {
		case "mSessionCallbackAttempt":
			this.mSessionCallbackAttempt = (int) value;
			return value;
		case "mPlaybackStartPosition":
			return this.mPlaybackStartPosition = value;
		case "mSignalStrength":
			this.mSignalStrength = (int) value;
			return value;
		case "mPendingSubcode":
			this.mPendingSubcode = (int) value;
			return value;
		case "mPendingRuntimeCallbackId":
			this.mPendingRuntimeCallbackId = (int) value;
			return value;
		default:
			break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Ranks a text track; a higher result means a better match. A track in the audio language
	 * beats every other track: 12 without a caption service, otherwise 9 or 10. Tracks in other
	 * languages score 2 for the second preferred style, 1 for the preferred style, or 0. Example:
	 * a Spanish track with a caption service equal to preferredCCStyle, under English audio,
	 * scores 1.
	 */
	public int calcTextTrackScore(final TextTrackRef tt, final AudioTrackLanguage audioLang, final TextTrackClosedCaptioningService preferredCCStyle, final TextTrackClosedCaptioningService secondPreferredCCStyle) {
		final var hasCcStyle = tt.getClosedCaptionService() != null;
		if (tt.getLanguage() == audioLang) {
			if (hasCcStyle) {
				// Compares the enum index of the track's caption service: index 0 to 8 gives 9,
				// index 9 or above gives 10.
				return Type.enumIndex(tt.getClosedCaptionService()) < 9 ? 9 : 10;
			} else {
				return 12;
			}
		}
		if (hasCcStyle) {
			// The second preferred style is tested first, so when both preferences name the same
			// service the track scores 2, not 1.
			if ((secondPreferredCCStyle != null) && (tt.getClosedCaptionService() == secondPreferredCCStyle)) {
				return 2;
			}
			if ((preferredCCStyle != null) && (tt.getClosedCaptionService() == preferredCCStyle)) {
				return 1;
			}
		}
		// 0 == lowest score, returned when there is no CC style, and no
		// preferred style found
		return 0;
	}

	/**
	 * Cancels any pending callback first, so a new call replaces the earlier one instead of
	 * queueing a second. The CallbackWrapper is built with this model, and its id is stored so it
	 * can be cancelled later.
	 */
	public void callBack(final Function func) {
		cancelPendingRuntimeCallback();
		final var callback = new CallbackWrapper(func, this);
		this.mPendingRuntimeCallbackId = this.callLater(callback);
	}

	/**
	 * Schedules a Function to run later.
	 * 
	 * @param func
	 *            the Function to run
	 * @return id of the pending callback
	 */
	public int callLater(final Function func) {
		// No extra argument is passed to AsyncCallbacks.callBack, only null.
		return (AsyncCallbacks.callBack(func, null));
	}

	public void cancelPendingRuntimeCallback() {
		// A no-op when nothing is pending; setting the id back to -1 makes repeated calls
		// harmless.
		if (this.mPendingRuntimeCallbackId != -1) {
			AsyncCallbacks.cancelCallBack(this.mPendingRuntimeCallbackId);
			this.mPendingRuntimeCallbackId = -1;
		}
	}

	/**
	 * Returns true when playback must not start, after queueing RESTRICTED_BY_DEVICE_TYPE, and
	 * false when the provider reports NONE for this device type.
	 */
	public boolean checkDeviceTypeRestriction(final StreamingRestrictionsInternal restrictions) {
		final var myDeviceType = this.getStreamingDeviceTypeForUi();
		final var err = RestrictionsProvider.checkStreamingRestrictedByDeviceType(restrictions, myDeviceType);

		if (err == StreamErrorEnum.NONE) {
			return false; // Continue with playback startup
		}

		final String className = Type.getClassName(Type.getClass(this));
		// The log tag is the class name after its last dot, for example
		// "unnamed.VideoPlayerModelImpl" gives "VideoPlayerModelImpl"; with no dot, lastIndexOf
		// gives -1 and the whole name is kept.
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Streaming prohibited on " + Std.string(myDeviceType));

		this.reportPlayResultLater(VideoPlayResult.RESTRICTED_BY_DEVICE_TYPE, null);
		// Restriction failure will be reported asynchronously
		return true;
	}

	/**
	 * allowRetry may be null, which means false. Returns true when a location failure has been
	 * queued and startup should stop, false when playback may go on. Managed Android TV devices
	 * check in-home and then in-region state; all other devices check only the blacklist state.
	 */
	public boolean checkLocationRestrictions(Object allowRetry) {

		if (allowRetry == null) {
			allowRetry = false;
		} else {
			allowRetry = haxe.lang.Runtime.toBool(allowRetry);
		}

		final var heartbeat = HeartbeatModel.getInstance();
		WanIpLocation i;
		if (this.getStreamingDeviceTypeForUi() == StreamingDeviceType.MANAGED_ANDROID_TV) {
			i = heartbeat.getInHomeState();
			if (i != WanIpLocation.In) {
				final String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "OOH " + Std.string(i));
			}
			// The grace period allows playback. When retry is allowed, the location listener is
			// removed and added again so this model is registered once, not twice.
			if (i == WanIpLocation.InGracePeriod) {
				if (((boolean) allowRetry)) {
					heartbeat.removeWanIpAddressLocationListener(this);
					heartbeat.addWanIpAddressLocationListener(this);
				}
				return false;
			}
			if (i == WanIpLocation.Out) {
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_HOME, null);
				return true;
			}
			if (i == WanIpLocation.Error) {
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_HOME, null);
				return true;
			}
			// Only an in-home result goes on to the region check, and i is replaced by the region
			// state. Any other home state that is not handled above, such as Unknown, stays in i
			// and reaches the Unknown check further down.
			if (i == WanIpLocation.In) {
				i = heartbeat.getInRegionState();
				if (i != WanIpLocation.In) {
					final String className = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "OOR " + Std.string(i));
				}
			}
			if (i == WanIpLocation.Out) {
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_REGION, null);
				return true;
			}
			if (i == WanIpLocation.Error) {
				WanIpAddressLocationError e;
				{
					e = heartbeat.getWanIpAddressLocationErrorCode();
				}

				final String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Location error: " + Std.string(e));
				// Stays 0 when the error code is null or has no mapping. NoDevice, NoPartnerId,
				// MyWanIpAddressGet and InHomeLocation map to 415 to 418 in that order.
				Integer subcode = 0;
				if (e != null) {
					switch (e) {
					case NoDevice:
						subcode = 415;
						break;
					case NoPartnerId:
						subcode = 416;
						break;
					case MyWanIpAddressGet:
						subcode = 417;
						break;
					case InHomeLocation:
						subcode = 418;
						break;
					default:
						break;
					}
				}
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_OUT_OF_REGION, subcode);
				return true;
			}
		} else {
			i = heartbeat.getInBlacklistState();
			// Out and Error are both treated as blacklisted. Any other state, including Unknown,
			// falls through to the common check below.
			if ((i == WanIpLocation.Out) || (i == WanIpLocation.Error)) {
				final String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "InBlacklist " + Std.string(i));
				this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_NOT_AUTHORIZED_IN_BLACKLIST, null);
				return true;
			}
		}

		// Reached with the home or region state on managed Android TV, or with the blacklist state
		// on other devices. An Unknown location is always reported as a failure. With allowRetry,
		// a fresh WAN IP lookup is requested between removing and re-adding the listener.
		if (i == WanIpLocation.Unknown) {
			final String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Unknown location");
			this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_UNKNOWN_LOCATION, null);
			if (((boolean) allowRetry)) {
				heartbeat.removeWanIpAddressLocationListener(this);
				heartbeat.updateWanIpAddressAndLocationInfo();
				heartbeat.addWanIpAddressLocationListener(this);
			}
			return true;
		}

		return false;
	}

	/**
	 * Sends a fire-and-forget HlsStreamRelease carrying this session's uuid and the given reason.
	 * Each value is passed to auditSetValue and then stored in the field map under its field
	 * number. No response or error is handled.
	 */
	public void closeHlsSessions(final HlsStreamReleaseReason reason) {
		final TrioObject closeVisitor = HlsStreamRelease.create();
		{
			final var _value = (this.mUuid);
			closeVisitor.mDescriptor.auditSetValue(409, _value);
			closeVisitor.mFields.set(409, _value);
		}
		{
			final var _value = (reason);
			closeVisitor.mDescriptor.auditSetValue(876, _value);
			closeVisitor.mFields.set(876, _value);
		}
		final var query = QueryFactory2.get_factory().createFireAndForget(closeVisitor, "watchvideo", null);
		query.start(null, null);
	}

	@Override
	public void closeSession() {
		this.mPlayResultListener = null;
		this.closeSessionInternal(null);
	}

	/**
	 * stopPlayback may be null, which means true; createCloudRecordingSession relies on this
	 * default when it closes the previous session.
	 */
	public void closeSessionInternal(Object stopPlayback) {

		if (stopPlayback == null) {
			stopPlayback = true;
		} else {
			stopPlayback = haxe.lang.Runtime.toBool(stopPlayback);
		}

		// Cancelled first, so a queued callback cannot fire into a session that is being torn
		// down.
		this.cancelPendingRuntimeCallback();

		// The end reason is refined before it is logged and handed to analytics, so both see the
		// buffering variant.
		if (this.mIsBuffering && (this.mSessionEndReason == TivoTrackerSessionEndReason.ENDED_BY_USER)) {
			this.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER_IN_BUFFERING_STATE;
		}
		final String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "close session with " + PlayerEventUtil.toIndexString(this.mSessionEndReason));

		this.removeChannelListAvailabilityMonitor();
		// Each listener is removed by passing a new Closure naming this object and the same method
		// name that was added.
		this.mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackFirstMediaFrame"));
		this.mPlayer.get_trickplay().get_trickplayChangeListener().remove(new Closure(this, "trackPlaybackTerminateTime"));
		this.mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredAudioLanguage"));
		this.mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "enforcePreferredTextSettings"));
		// request we not be informed of WAN IP address changes anymore
		HeartbeatModel.getInstance().removeWanIpAddressLocationListener(this);

		if ((boolean) stopPlayback) {
			// The analytics end reason is recorded before playback stops.
			WatchAnalytics.getInstance().initEndReason(this.mSessionEndReason);
			this.stopPlayback(null);
		}
		final var playbackModel = this.getVideoPlaybackModel();
		if (playbackModel != null) {
			playbackModel.cacheScreenArgumentModel(null);
		}

		if (this.mTivoPlusStatusModel != null) {
			this.mTivoPlusStatusModel.destroy();
			this.mTivoPlusStatusModel = null;
		}
		if (this.mWhatsOnQuery != null) {
			this.mWhatsOnQuery.destroy();
			this.mWhatsOnQuery = null;
		}
		if (this.mSignalStrengthQuery != null) {
			this.mSignalStrengthQuery.destroy();
			this.mSignalStrengthQuery = null;
		}
		if (this.mStreamEventRegisterQuery != null) {
			this.mStreamEventRegisterQuery.destroy();
			this.mStreamEventRegisterQuery = null;
		}
		if (this.mAssetQuery != null) {
			this.mAssetQuery.destroy();
			this.mAssetQuery = null;
		}
		if (this.mClosedCaptionSettingsQuery != null) {
			this.mClosedCaptionSettingsQuery.destroy();
			this.mClosedCaptionSettingsQuery = null;
		}
		if (this.mEntitlementTimer != null) {
			this.mEntitlementTimer.stop();
			TimerManager.get().destroyTimer(this.mEntitlementTimer);
			this.mEntitlementTimer = null;
		}
		if (this.mSessionCallbackTimer != null) {
			this.mSessionCallbackTimer.stop();
			TimerManager.get().destroyTimer(this.mSessionCallbackTimer);
			this.mSessionCallbackTimer = null;
		}
		// Resets the counter kept in mSessionCallbackAttempt, since the session callback timer has
		// just been destroyed.
		this.mSessionCallbackAttempt = 0;

		if (this.mAnalyticsLogger != null) {
			this.mAnalyticsLogger.destroy(this.mSessionEndReason);
			this.mAnalyticsLogger = null;
		}
		// shutdownSession runs before mStreamingSession is cleared.
		this.shutdownSession();
		this.mStreamingSession = null;

		// The HLS release request is sent only when running on a TCD host, with the reason taken
		// from getHlsSessionCloseReason.
		if (this.isTcdHost()) {
			final HlsStreamReleaseReason reason = this.getHlsSessionCloseReason();
			this.closeHlsSessions(reason);
		}

		// Reset to the default end reason and session state
		this.mSessionEndReason = TivoTrackerSessionEndReason.ENDED_BY_USER;
		// Cleared last, after every query, timer and listener has been released.
		this.mIsSessionPlaybackStarted = false;
		this.mIsBuffering = false;
		this.mRestrictions = null;
	}

	// Closes the session only when no session create response and no runtime
	// callback is pending; otherwise the close is skipped.
	public void closeSessionLater() {
		final var isSessionCreateDeferred = this.keepSessionOpenUntilSessionCreateResponse();
		if (!isSessionCreateDeferred && (this.mPendingRuntimeCallbackId == -1)) {
			this.delayCloseSession();
		} else {
			final String className = Type.getClassName(Type.getClass(this));
			// Logs both reasons for skipping as booleans: whether the session create is deferred,
			// and whether a runtime callback is pending.
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Skip session close, " + Std.string(isSessionCreateDeferred) + " " + Std.string(this.mPendingRuntimeCallbackId != -1));
		}
	}

	/**
	 * Every path returns true, including a location failure, so the result does not show whether
	 * the session started. Any earlier session is closed first, which also stops its playback.
	 */
	public boolean createCloudRecordingSession(final String uuid, final double initialTrickplayPosition) {

		this.closeSessionInternal(null);

		final String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Create NPVR session for " + uuid);

		// Location failures are reported asynchronously, so the method just returns here without
		// querying.
		final var locationRestriction = this.checkLocationRestrictions(null);
		if (locationRestriction) {
			return true;
		}

		final var rdr = this.getCloudRecordingById(uuid);

		if (rdr != null) {
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "got cached");
			// A cached recording is processed at once, with no query.
			this.processCloudRecording(rdr, initialTrickplayPosition);
		} else {
			final var playbackModelImpl = this.getVideoPlaybackModelImpl();
			if (playbackModelImpl != null) {
				playbackModelImpl.purgeOnNowData();
			}

			// One handler receives both the response and the error signal of the query.
			final var resultHandler = new CloudRecordingCallback(initialTrickplayPosition, this);

			final var query = QueryFactory2.get_factory().createQuestionAnswer(OfferSearchFactory.createCloudRecordingSearch(this.getBodyId(), new Id(haxe.lang.Runtime.toString(uuid))), "VideoPlayerModelImpl",
					QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_REMOTE_QUERY);

			// Kept in mAssetQuery so that closeSessionInternal destroys it if the session closes
			// before the answer arrives.
			this.mAssetQuery = query;
			query.get_responseSignal().add(resultHandler);
			query.get_errorSignal().add(resultHandler);
			query.start(null, null);
		}

		return true;
	}

	/**
	 * Always returns a new CubiwareVodSessionModel2 built from the offer and the autoResume flag.
	 */
	public CubiwareVodSessionModel createCubiwareVodSessionModel(final Offer offer, final boolean autoResume) {
		return new CubiwareVodSessionModel2(offer, autoResume);
	}

}
