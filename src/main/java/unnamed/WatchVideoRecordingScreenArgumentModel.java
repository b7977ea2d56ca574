/*
 * Loads one recording by id for the watch-video screen and decides whether and how it may be
 * played. start issues a recording search, and onRecordSearchResponse takes the first result and
 * derives the title, adult, series, channel-removed and not-subscribed flags. It then runs
 * doPlayabilityChecks, which either reports the model ready at once or, for an in-progress
 * broadband recording, starts a CDS query whose callbacks report later. Each query field is
 * non-null only while its query is live, and stop destroys whatever is still pending. Most getters
 * read the loaded mRecording, and the __hx_ methods expose fields and methods by name for
 * reflective access.
 */
package unnamed;

import com.torvatro.core.ds.DatesPrecision;
import com.torvatro.core.trio.CdsRecordingPlayability;
import com.torvatro.core.trio.CdsRecordingPlayabilityResult;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.Drm;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PlaybackPolicy;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.watchvideo.PlayabilityStatus;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class WatchVideoRecordingScreenArgumentModel extends ScreenArgumentModelBase implements PlayNextArgumentModel,WatchVideoRecordingArgumentModel {
	/**
	 * All field setup lives in the static helper, so the EmptyObject constructor can build an
	 * instance without running it. recordingId should be non-empty. isFromBegining may be null,
	 * which counts as false. playNextArgs may be null, in which case a default
	 * CollectionActivityParams is used.
	 */
	public  WatchVideoRecordingScreenArgumentModel(String recordingId, Object isFromBegining, CollectionActivityParams playNextArgs) {
		WatchVideoRecordingScreenArgumentModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_WatchVideoRecordingScreenArgumentModelImpl(this, recordingId, isFromBegining, playNextArgs);
	}
	
	/**
	 * Built once, on the first getActionListModel call, and reused afterwards.
	 */
	public ActionListModel2 mActionListModel;

	/** The player's schedule flow (the delete prompt, its progress and confirmation) and the listener of the delete's outcome. */
	public ScheduleFlowListener mScheduleFlowListener;

	/**
	 * Handed to the delete action when getActionListModel builds it; a later setScheduleListener
	 * call does not reach an action that already exists.
	 */
	public ActionListener mActionListener;
	
	/**
	 * Created lazily by getValidateModel once mRecording exists, and destroyed and cleared by
	 * stop.
	 */
	public ValidateModel mValidateModel;
	
	/**
	 * Never null after the main constructor, because a null argument is replaced with a default
	 * instance; start and getStreamHostName read its hostBodyId and streamHostName.
	 */
	public CollectionActivityParams mPlayNextArgs;
	
	/**
	 * Starts as UNAVAILABLE and is overwritten by doPlayabilityChecks. It is null while a CDS
	 * playability query is pending, and the CDS callbacks fill it in afterwards.
	 */
	public PlayabilityStatus mPlayabilityStatus;
	
	public String mRecordingId;
	
	/**
	 * When true, getBookmark returns 0 regardless of the recording; destroy resets it to false.
	 */
	public boolean mIsFromBegining;
	
	/**
	 * True only when both series flags read in onRecordSearchResponse are set.
	 */
	public boolean mIsSeriesEpisode;
	
	public boolean mIsAdult;
	
	public TitleModel mTitleModel;
	
	/**
	 * First element of the search result; stays null until a non-empty RecordingList arrives.
	 */
	public Recording mRecording;
	
	/**
	 * Set from the DRM playback policy in onRecordSearchResponse: DENIED_CHANNEL_DROPPED or
	 * DENIED_CHANNEL_NOT_FOUND make it true.
	 */
	public boolean mChannelRemoved;
	
	/**
	 * Set to true only when the DRM playback policy is DENIED_NO_SUBSCRIPTION.
	 */
	public boolean mNotSubscribed;
	
	/**
	 * Non-null only between getPlayabilityStatus starting the CDS check and one of its callbacks
	 * destroying it.
	 */
	public Query mCdsPlayabilityQnA;
	
	/**
	 * Non-null only while the recording search is in flight; start uses it as a re-entry guard.
	 */
	public Query mRecordListQnA;
	
	/**
	 * Determines if channel has been removed, and this recording tuned to that channel is no longer available.
	 */	
	@Override
	public boolean isChannelRemoved() {
		return this.mChannelRemoved;
	}
	
	/**
	 * Determines if user has not a subscription for this recording
	 */	
	@Override
	public boolean isNotSubscribed() {
		return this.mNotSubscribed;
	}
	
	/**
	 * Extra params when you start playing particular recording. We will take this extra params from the collection and save to be able to 
	 * switch to next recording.
	 */	
	@Override
	public CollectionActivityParams getPlayNextArguments() {
		return this.mPlayNextArgs;
	}
	
	@Override
	public double getBookmark() {
		// A start-from-beginning request or an unloaded recording both give 0. Otherwise the
		// recording's stored value is used, and an absent value also gives 0.
		if ((this.mIsFromBegining || (this.mRecording == null))) {
			return 0;
		}
		else {
			Object value = this.mRecording.mFields.get(((int)(316)));
			return Runtime.toDouble(((value == null) ? (0) : value));
		}
	}
	
	@Override
	public String getChannelNumber() {
		// Every field read here follows the same pattern. The access is marked in mHasCalled, and
		// the descriptor's auditGetValue gets the presence flags before the value is fetched.
		// Requires mRecording to be loaded.
		this.mRecording.mHasCalled.set(133, Boolean.TRUE);
		boolean hasChannel = (this.mRecording.mFields.get(133) != null);
		boolean hasChannelNumber = false;
		if (hasChannel) {
			this.mRecording.mDescriptor.auditGetValue(133, this.mRecording.mHasCalled.exists(133), this.mRecording.mFields.exists(133));
			Channel channel = (Channel) this.mRecording.mFields.get(133);
			channel.mHasCalled.set(203, Boolean.TRUE);
			hasChannelNumber = (channel.mFields.get(203) != null);
		}
		// The channel number is returned only if both the channel and its number exist; otherwise
		// the result is the empty string, never null.
		if ((hasChannel && hasChannelNumber)) {
			this.mRecording.mDescriptor.auditGetValue(133, this.mRecording.mHasCalled.exists(133), this.mRecording.mFields.exists(133));
			Channel channel = (Channel) this.mRecording.mFields.get(133);
			channel.mDescriptor.auditGetValue(203, channel.mHasCalled.exists(203), channel.mFields.exists(203));
			return ((ChannelNumber) channel.mFields.get(203)).toString();
		}
		else {
			return "";
		}
	}
	
	@Override
	public String getChannelCallSignOrChannelName() {
		this.mRecording.mHasCalled.set(133, Boolean.TRUE);
		boolean hasChannel = (this.mRecording.mFields.get(133) != null);
		String channelName = "";
		// Both channel values are read, and the second non-null one overwrites the first. If only
		// the first is present, it is returned. If neither is present, or there is no channel, the
		// result is "".
		if (hasChannel) {
			this.mRecording.mDescriptor.auditGetValue(133, this.mRecording.mHasCalled.exists(133), this.mRecording.mFields.exists(133));
			Channel channel = (Channel) this.mRecording.mFields.get(133);
			this.mRecording.mDescriptor.auditGetValue(133, this.mRecording.mHasCalled.exists(133), this.mRecording.mFields.exists(133));
			Object value = ((Channel) this.mRecording.mFields.get(133)).mFields.get(((int)(196)));
			if ((value != null)) {
				channelName = Runtime.toString(value);
			}
			Object value1 = channel.mFields.get(((int)(171)));
			if ((value1 != null)) {
				channelName = Runtime.toString(value1);
			}
		}
		return channelName;
	}
	
	@Override
	public boolean isSeriesEpisode() {
		return this.mIsSeriesEpisode;
	}
	
	@Override
	public TitleModel getTitle() {
		return this.mTitleModel;
	}
	
	@Override
	public boolean isAdult() {
		return this.mIsAdult;
	}
	
	@Override
	public void start() {
		// A search already in flight makes a repeat call a no-op. Because onRecordSearchResponse
		// clears the field when it finishes, start can run again after that.
		if ((this.mRecordListQnA != null)) {
			return;
		}
		Id hostId = this.getBodyId();
		// Without a body id no search can be built, so the model reports an error straight away.
		if ((hostId == null)) {
			this.reportModelError(null);
			return;
		}
		FireAndForgetRequest fireAndForgetRequest = null;
		// A non-empty hostBodyId that differs from the current body redirects the search to that
		// host. A FireAndForgetRequest carrying the X_DESTINATION_BODY_ID header is passed to
		// start so the request goes to the other body.
		if ((!StringUtils.isEmpty(this.mPlayNextArgs.hostBodyId) && !Runtime.valEq(this.mPlayNextArgs.hostBodyId, hostId.toString()))) {
			hostId = new Id(Runtime.toString(this.mPlayNextArgs.hostBodyId));
			fireAndForgetRequest = new FireAndForgetRequest(Runtime.toString(null));
			fireAndForgetRequest.get_queryHeadersDict().set(HttpHeaders.X_DESTINATION_BODY_ID, this.mPlayNextArgs.hostBodyId);
		}
		this.mRecordListQnA = this.createQuestionAndAnswer(OfferSearchFactory.buildRecordingSearchByRecordingId(new Id(Runtime.toString(this.mRecordingId)), hostId), QueryOptions.STANDARD_REMOTE_QUERY);
		// Both the response and the error signal route to the same handler. Any outcome that is
		// not a RecordingList ends in that handler's error branch.
		this.mRecordListQnA.get_responseSignal().add(new Closure(this, "onRecordSearchResponse"));
		this.mRecordListQnA.get_errorSignal().add(new Closure(this, "onRecordSearchResponse"));
		this.mRecordListQnA.start(fireAndForgetRequest, null);
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "started");
	}
	
	@Override
	public void destroy() {
		// Cleared before the base teardown so that getBookmark no longer reports 0 because of a
		// start-from-beginning request.
		this.mIsFromBegining = false;
		super.destroy();
	}
	
	@Override
	public String getStreamHostName() {
		// Precedence runs in order: a non-empty streamHostName from the play-next arguments, then
		// "" when there is no device, then the device's destination DVR name. A null name becomes
		// "" when the device is diskless without cloud-only shows, or when it has a host body id;
		// otherwise null is returned. getPlayabilityStatus treats any non-null result, including
		// "", as MRS playback.
		if ((((this.mPlayNextArgs != null) && !StringUtils.isEmpty(this.mPlayNextArgs.streamHostName)))) {
			return this.mPlayNextArgs.streamHostName;
		}
		Device player = this.getDevice();
		if ((player == null)) {
			return "";
		}
		String streamHostName = player.getDestDvrUniqueName();
		if ((streamHostName == null)) {
			boolean hasHostBodyId = (player.getHostBodyId() != null);
			if ((((player.isDiskLess() && !player.hasOnlyCloudMyShows())) || hasHostBodyId)) {
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "set empty streamHostName for diskless noncloud client device");
				streamHostName = "";
			}
		}
		return streamHostName;
	}
	
	/**
	 * Returns the device's own destination DVR name, ignoring the play-next arguments, and "" when
	 * there is no device. The metadata marks it as overridable in tests.
	 */
	public String getDestDvrUniqueName() {
		Device player = this.getDevice();
		if ((player != null)) {
			return player.getDestDvrUniqueName();
		}
		return "";
	}
	
	@Override
	public void stop() {
		// Each live query or validate model is destroyed and its field nulled. Repeated calls are
		// therefore harmless, and a later start can issue a fresh search.
		if ((this.mRecordListQnA != null)) {
			this.mRecordListQnA.destroy();
			this.mRecordListQnA = null;
		}
		if ((this.mCdsPlayabilityQnA != null)) {
			this.mCdsPlayabilityQnA.destroy();
			this.mCdsPlayabilityQnA = null;
		}
		if ((this.mValidateModel != null)) {
			this.mValidateModel.destroy();
			this.mValidateModel = null;
		}
	}
	
	@Override
	public ValidateModel getValidateModel() {
		// Returns null until a recording has been loaded; after that the same
		// RecordingValidateModel is returned each time.
		if (((this.mValidateModel == null) && (this.mRecording != null))) {
			this.mValidateModel = new RecordingValidateModel(this.mRecording);
		}
		return this.mValidateModel;
	}
	
	/** The listeners the recording's delete action is given (set before getActionListModel builds it). */
	public void setScheduleListener(ScheduleFlowListener scheduleFlowListener, ActionListener actionListener) {
		// Only stores the listeners; they are used the first time getActionListModel builds the
		// delete action.
		this.mScheduleFlowListener = scheduleFlowListener;
		this.mActionListener = actionListener;
	}

	@Override
	public ActionList getActionListModel() {
		// The list is cached on the first call. If mRecording is still null at that moment, the
		// cached list has no delete action and never gains one.
		if ((this.mActionListModel == null)) {
			this.mActionListModel = new ActionListModel2();
			if ((this.mRecording != null)) {
				this.mActionListModel.addAction(ActionType.DELETE_RECORDING, new DeleteOrStopRecordingActionImpl(ActionType.DELETE_RECORDING, true, this.mActionListener, this.mRecording, this.mScheduleFlowListener, null));
			}
		}
		return this.mActionListModel;
	}
	
	public boolean isBroadband() {
		// Both helpers delegate to RecordingConverter with the current mRecording, which is null
		// before the search succeeds.
		return RecordingConverter.isBroadband(this.mRecording);
	}
	
	public boolean isRecordingInProgress() {
		return RecordingConverter.isRecordingInProgress(this.mRecording);
	}
	
	public boolean isRecordingListEmpty() {
		// A null mRecording means the search produced no usable recording; this is logged as an
		// error and reported as an empty list.
		if ((this.mRecording == null)) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Empty list");
			return true;
		}
		return false;
	}
	
	public void onRecordSearchResponse() {
		// Only a RecordingList counts as success. Errors and any other response type log the
		// response and call reportModelError.
		if ((this.mRecordListQnA.get_response() instanceof RecordingList)) {
			RecordingList recordingList = (RecordingList) this.mRecordListQnA.get_response();
			String className = Type.getClassName(Type.getClass(this));
			recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
			Array recordings = (Array) recordingList.mFields.get(143);
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), ("Received " + recordings.length));
			recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
			if ((((Array) recordingList.mFields.get(143)).length > 0)) {
				// Before the first recording is taken, the whole list is handed to the playback
				// model, but only when the factory returns a VideoPlaybackModelImpl.
				VideoPlaybackModel playbackModel = SubtitleFactory.getVideoPlaybackModel();
				VideoPlaybackModelImpl videoPlaybackModel = ((playbackModel instanceof VideoPlaybackModelImpl) ? (VideoPlaybackModelImpl) playbackModel : null);
				if ((videoPlaybackModel != null)) {
					videoPlaybackModel.setPendingOnNowData(recordingList);
				}
				recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
				// Only element 0 is used, because the search is keyed by one recording id.
				this.mRecording = (Recording) ((Array) recordingList.mFields.get(143)).__get(0);
				TitleModel titleModel = PlayerEventUtil.createTitleModel(this.mRecording);
				this.mTitleModel = titleModel;
				Object value = this.mRecording.mFields.get(((int)(311)));
				// An absent flag counts as false, so mIsAdult defaults to false.
				this.mIsAdult = ((value == null) ? (false) : Runtime.toBool(value));
				boolean isSeries = false;
				Object value1 = this.mRecording.mFields.get(((int)(325)));
				// The series flag needs the first flag to be true and the second flag to be true
				// as well; if either is absent or false, isSeries stays false.
				if (((value1 == null) ? (false) : Runtime.toBool(value1))) {
					isSeries = false;
					Object value2 = this.mRecording.mFields.get(((int)(267)));
					if (((value2 == null) ? (false) : Runtime.toBool(value2))) {
						isSeries = true;
					}
				}
				this.mIsSeriesEpisode = isSeries;
				// Both flags are reset before the policy is read, so a response without a DRM
				// playback policy leaves them false.
				this.mNotSubscribed = false;
				this.mChannelRemoved = false;
				this.mRecording.mHasCalled.set(541, Boolean.TRUE);
				boolean hasDrm = (this.mRecording.mFields.get(541) != null);
				boolean hasPlaybackPolicy = false;
				if (hasDrm) {
					this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
					Drm drm = (Drm) this.mRecording.mFields.get(541);
					drm.mHasCalled.set(1219, Boolean.TRUE);
					hasPlaybackPolicy = (drm.mFields.get(1219) != null);
				}
				if ((hasDrm && hasPlaybackPolicy)) {
					this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
					Drm drm = (Drm) this.mRecording.mFields.get(541);
					drm.mDescriptor.auditGetValue(1219, drm.mHasCalled.exists(1219), drm.mFields.exists(1219));
					PlaybackPolicy playbackPolicy = (PlaybackPolicy) drm.mFields.get(1219);
					// Any policy other than the three listed denials leaves both flags false.
					switch (playbackPolicy) {
					case DENIED_CHANNEL_DROPPED:
					case DENIED_CHANNEL_NOT_FOUND:
						this.mChannelRemoved = true;
						break;
					case DENIED_NO_SUBSCRIPTION:
						this.mNotSubscribed = true;
						break;
					default:
						break;
					}
				}
				// Runs only after all the flags above are set, because getPlayabilityStatus reads
				// mRecording's DRM data.
				this.doPlayabilityChecks();
			}
			else {
				this.reportModelError(null);
			}
		}
		else {
			String className1 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null), ("Failed: " + Std.string(this.mRecordListQnA.get_response())));
			this.reportModelError(null);
		}
		// The search query is released on every path, including errors, which also re-enables
		// start.
		if ((this.mRecordListQnA != null)) {
			this.mRecordListQnA.destroy();
			this.mRecordListQnA = null;
		}
	}
	
	public void doPlayabilityChecks() {
		// A null result means a CDS query is now pending. Readiness is then reported by
		// onCdsPlayabilityResponse, or an error by onCdsPlayabilityError, instead of here.
		this.mPlayabilityStatus = this.getPlayabilityStatus();
		if ((this.mPlayabilityStatus != null)) {
			this.reportModelReady();
		}
	}
	
	public static double MILLIS_IN_A_SECOND = 1000.0;
	
	public static double SECONDS_IN_MINUTE = 60.0;
	
	/**
	 * Returns null while an asynchronous CDS playability check is pending.
	 */	
	public PlayabilityStatus getPlayabilityStatus() {
		Device device = this.getDevice();
		// Checks run in a fixed order, and the first match wins: missing device or recording, MRS
		// capability, the DRM MRS policy, the DRM default policy, the deletion deadline, the
		// keep-after-view hours, then the CDS check for in-progress broadband recordings. ALLOWED
		// is returned when nothing matches.
		if (((device == null) || (this.mRecording == null))) {
			return PlayabilityStatus.UNAVAILABLE;
		}
		String streamHostName = this.getStreamHostName();
		boolean isMrs = (streamHostName != null);
		if ((isMrs && !device.isMrsCapable())) {
			return PlayabilityStatus.MRS_NOT_ALLOWED;
		}
		this.mRecording.mHasCalled.set(541, Boolean.TRUE);
		boolean hasDrm = (this.mRecording.mFields.get(541) != null);
		if (hasDrm) {
			if (isMrs) {
				this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
				Object mrsPolicyValue = ((Drm) this.mRecording.mFields.get(541)).mFields.get(1216);
				// An absent mrsPolicyValue counts as ALLOWED. DENIED_NO_MRS_PERMISSION has its own
				// status, and any other non-ALLOWED value gives PROHIBITED. Only when the MRS
				// policy is ALLOWED is the default playback policy checked, and a non-ALLOWED
				// value there also gives PROHIBITED.
				PlaybackPolicy mrsPlaybackPolicy = ((mrsPolicyValue == null) ? PlaybackPolicy.ALLOWED : (PlaybackPolicy) mrsPolicyValue);
				if ((mrsPlaybackPolicy == PlaybackPolicy.DENIED_NO_MRS_PERMISSION)) {
					return PlayabilityStatus.DENIED_NO_MRS_PERMISSION;
				}
				boolean isMrsCapable = (((mrsPlaybackPolicy != PlaybackPolicy.ALLOWED)) ? true : false);
				boolean isDefaultCapable = false;
				if ((!isMrsCapable)) {
					this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
					Object policyValue = ((Drm) this.mRecording.mFields.get(541)).mFields.get(1219);
					PlaybackPolicy playbackPolicy = ((policyValue == null) ? PlaybackPolicy.ALLOWED : (PlaybackPolicy) policyValue);
					isDefaultCapable = ((playbackPolicy != PlaybackPolicy.ALLOWED));
				}
				if ((isMrsCapable || isDefaultCapable)) {
					return PlayabilityStatus.PROHIBITED;
				}
			}
			// The deadline check applies only when the DRM carries a deletion time.
			if (this.hasDrmRequiredDeletionTime()) {
				Date now = TimeUtil.getNowTime();
				Date deletionTime = Date.fromTime(this.getDrmRequiredDeletionTime());
				// Example: a duration of 3600 and a bookmark of 600000 give timeStampInSeconds 600
				// and mins = floor((3600 − 600) / 60) = 50. If diffInTwoDates returns 30, then 50
				// > 30 and the result is ALLOWED_WILL_BE_DELETED_SOON.
				double hoursLeftBefore = TimeUtil.diffInTwoDates(now, deletionTime, DatesPrecision.MINS);
				double timeStampInSeconds = (this.getBookmark() / 1000.0);
				Object value = this.mRecording.mFields.get(((int)(28)));
				int mins = (int) Math.floor(((Runtime.toDouble(((value == null) ? (0) : value)) - timeStampInSeconds) / 60.0));
				if ((mins > hoursLeftBefore)) {
					return PlayabilityStatus.ALLOWED_WILL_BE_DELETED_SOON;
				}
			}
			int hours = this.getDrmMaxKeepAfterView();
			// Any non-zero keep-after-view value wins over the later broadband checks. It is
			// reached only when the deadline check did not already return.
			if ((hours != 0)) {
				return PlayabilityStatus.ALLOWED_WITH_HOURS_TO_WATCH;
			}
		}
		boolean isBroadband = RecordingConverter.isBroadband(this.mRecording);
		boolean isInProgress = false;
		boolean hasContentId = false;
		if (isBroadband) {
			isInProgress = RecordingConverter.isRecordingInProgress(this.mRecording);
			if (isInProgress) {
				this.mRecording.mHasCalled.set(218, Boolean.TRUE);
				hasContentId = (this.mRecording.mFields.get(218) != null);
			}
		}
		// Only a broadband recording that is still in progress and has a content id needs the
		// remote CDS answer. Returning null tells doPlayabilityChecks not to report yet.
		if ((isBroadband && isInProgress && hasContentId)) {
			this.mRecording.mDescriptor.auditGetValue(218, this.mRecording.mHasCalled.exists(218), this.mRecording.mFields.exists(218));
			this.mCdsPlayabilityQnA = this.createQuestionAndAnswer(OfferSearchFactory.buildCdsPlayabilityRequest((Id) this.mRecording.mFields.get(218)), QueryOptions.STANDARD_REMOTE_QUERY);
			this.mCdsPlayabilityQnA.get_responseSignal().add(new Closure(this, "onCdsPlayabilityResponse"));
			this.mCdsPlayabilityQnA.get_errorSignal().add(new Closure(this, "onCdsPlayabilityError"));
			this.mCdsPlayabilityQnA.start(null, null);
			return null;
		}
		return PlayabilityStatus.ALLOWED;
	}
	
	public void onCdsPlayabilityResponse() {
		QueryResponse response = this.mCdsPlayabilityQnA.get_response();
		CdsRecordingPlayability cdsPlayability = null;
		// A response of another type, or one without the playability value, leaves cdsPlayability
		// null and yields UNAVAILABLE.
		if ((response instanceof CdsRecordingPlayabilityResult)) {
			CdsRecordingPlayabilityResult typedResponse = (CdsRecordingPlayabilityResult) response;
			typedResponse.mDescriptor.auditGetValue(988, typedResponse.mHasCalled.exists(988), typedResponse.mFields.exists(988));
			cdsPlayability = (CdsRecordingPlayability) typedResponse.mFields.get(988);
		}
		if ((cdsPlayability == null)) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Failed to retrieve CDS info on recording");
			this.mPlayabilityStatus = PlayabilityStatus.UNAVAILABLE;
		}
		else {
			switch (cdsPlayability) {
			// The three downloading states are logged as deprecated and mapped to CDS_PROHIBITED.
			// PLAYABLE maps to ALLOWED, and any other value leaves mPlayabilityStatus unchanged.
			case DOWNLOADING_PLAYABLE:
			case DOWNLOADING_INSUFFICIENT_DATA:
			case DOWNLOADING_TOO_SLOW:
			{
				String className1 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null), ("Deprecated CdsRecordingPlayability " + Std.string(cdsPlayability)));
				this.mPlayabilityStatus = PlayabilityStatus.CDS_PROHIBITED;
			}
			break;
			case PLAYABLE:
			{
				this.mPlayabilityStatus = PlayabilityStatus.ALLOWED;
			}
			break;
			default:
				break;
			}
		}
		if ((this.mCdsPlayabilityQnA != null)) {
			this.mCdsPlayabilityQnA.destroy();
			this.mCdsPlayabilityQnA = null;
		}
		// The model is reported ready on every path here, including UNAVAILABLE; only
		// onCdsPlayabilityError reports an error.
		this.reportModelReady();
	}
	
	public void onCdsPlayabilityError() {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Received an error response for CdsRecordingPlayabilityCheck query");
		if ((this.mCdsPlayabilityQnA != null)) {
			this.mCdsPlayabilityQnA.destroy();
			this.mCdsPlayabilityQnA = null;
		}
		// The status is set before the error is reported, so getRecordingPlayabilityStatus already
		// returns UNAVAILABLE when listeners react.
		this.mPlayabilityStatus = PlayabilityStatus.UNAVAILABLE;
		this.reportModelError(null);
	}
	
  /**
   * Read by the runtime's reflection; the static block below fills it in.
   */
  public static Object __meta__;
  
	// Reflection metadata marking the methods that tests may override.
	static {
		DynamicObject testOverridable = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]);
		DynamicObject testOverridable1 = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]);
		DynamicObject fieldsMeta = new DynamicObject(new String[]{"createQuestionAndAnswer", "getDestDvrUniqueName"}, new Object[]{testOverridable, testOverridable1}, new String[0], new double[0]);
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
	}
  
	public Query createQuestionAndAnswer(ITrioObject request, QueryOptions options) {
		// Both queries in this class are created here, with the class name as the query's label
		// and caller-supplied options.
		return QueryFactory2.get_factory().createQuestionAnswer(request, "WatchVideoRecordingScreenArgumentModel", null, options);
	}
	
	public static DebugEnvironment gDebugEnv = null;
	
	/**
	 * Matches the label passed to createQuestionAndAnswer.
	 */
	public static String CN = "WatchVideoRecordingScreenArgumentModel";
	
	@Override
	public String getRecordingId() {
		return this.mRecordingId;
	}
	
	@Override
	public PlayabilityStatus getRecordingPlayabilityStatus() {
		// Returns null while the CDS check is pending and UNAVAILABLE before any check has run.
		return this.mPlayabilityStatus;
	}
	
	public boolean hasDrm() {
		// Like the other DRM accessors below, this dereferences mRecording without a check, so it
		// requires a loaded recording.
		this.mRecording.mHasCalled.set(541, Boolean.TRUE);
		return (this.mRecording.mFields.get(541) != null);
	}
	
	@Override
	public boolean hasDrmRequiredDeletionTime() {
		this.mRecording.mHasCalled.set(541, Boolean.TRUE);
		if ((this.mRecording.mFields.get(541) == null)) {
			return false;
		}
		this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
		Object value = ((Drm) this.mRecording.mFields.get(541)).mFields.get(1220);
		// True only when the DRM exists and holds a deletion Date.
		Date deletionTime = ((value == null) ? null : (Date) value);
		return (deletionTime != null);
	}
	
	@Override
	public int getDrmMaxKeepAfterView() {
		this.mRecording.mHasCalled.set(541, Boolean.TRUE);
		if ((this.mRecording.mFields.get(541) == null)) {
			return 0;
		}
		this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
		Object value = ((Drm) this.mRecording.mFields.get(541)).mFields.get(1214);
		// Gives 0 both with no DRM and with no stored value. getPlayabilityStatus treats 0 as
		// having no hour limit.
		return Runtime.toInt(((value == null) ? (0) : value));
	}
	
	@Override
	public double getDrmRequiredDeletionTime() {
		this.mRecording.mHasCalled.set(541, Boolean.TRUE);
		// Returns the deletion time in epoch milliseconds, or 0 when there is no DRM or no date.
		// getPlayabilityStatus turns it back into a Date with Date.fromTime.
		if ((this.mRecording.mFields.get(541) != null)) {
			this.mRecording.mDescriptor.auditGetValue(541, this.mRecording.mHasCalled.exists(541), this.mRecording.mFields.exists(541));
			Object value = ((Drm) this.mRecording.mFields.get(541)).mFields.get(1220);
			Date date = ((value == null) ? null : (Date) value);
			if ((date != null)) {
				// the local calendar is derived lazily from the UTC one
				if ((date.calendar == null)) {
					// The local calendar is built from the UTC millisecond value, so both
					// calendars refer to the same instant.
					date.calendar = new GregorianCalendar();
					date.calendar.setTimeInMillis(date.utcCalendar.getTimeInMillis());
				}
				return Runtime.toDouble(date.calendar.getTimeInMillis());
			}
		}
		return 0;
	}
	
	@Override
	public int getRecordingDuration() {
		// This value is the duration that getPlayabilityStatus compares, in seconds, with the
		// bookmark. It is 0 when absent and requires a loaded recording.
		Object value = this.mRecording.mFields.get(((int)(28)));
		return Runtime.toInt(((value == null) ? (0) : value));
	}
	
	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_WatchVideoRecordingScreenArgumentModelImpl(WatchVideoRecordingScreenArgumentModel self, String recordingId, Object isFromBegining, CollectionActivityParams playNextArgs) {
		{
			// Defaults are set before the arguments are applied, so a fresh model reads as
			// UNAVAILABLE, has no queries and has every flag false.
			self.mPlayabilityStatus = PlayabilityStatus.UNAVAILABLE;
			self.mChannelRemoved = false;
			self.mNotSubscribed = false;
			self.mCdsPlayabilityQnA = null;
			self.mRecordListQnA = null;
			self.mIsSeriesEpisode = false;
			self.mIsAdult = false;
			boolean isFromBegining1 = (Runtime.eq(isFromBegining, null) ? (false) : Runtime.toBool(isFromBegining));
			// A null or empty id is only logged through Asserts; the id is still stored and
			// construction continues.
			if (((recordingId == null) || Runtime.valEq(recordingId, ""))) {
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.watchvideo.WatchVideoRecordingScreenArgumentModelImpl", "WatchVideoRecordingScreenArgumentModelImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{82.0}));
			}
			self.mRecordingId = recordingId;
			self.mIsFromBegining = isFromBegining1;
			if ((playNextArgs == null)) {
				self.mPlayNextArgs = new CollectionActivityParams();
			}
			else {
				self.mPlayNextArgs = playNextArgs;
			}
		}
	}
	
	public WatchVideoRecordingScreenArgumentModel(EmptyObject empty) {
		// Skips the field setup, so every field keeps its Java default, including a null
		// mPlayNextArgs.
		super(EmptyObject.EMPTY);
	}
	
	public static Object __hx_createEmpty() {
		return new WatchVideoRecordingScreenArgumentModel(EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(Array arr) {
		// The array must hold the constructor arguments in order: id, from-beginning flag,
		// play-next arguments.
		return new WatchVideoRecordingScreenArgumentModel(Runtime.toString(arr.__get(0)), arr.__get(1), ((CollectionActivityParams)(arr.__get(2))));
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Method names return a Closure bound to this instance, and the listed fields return their
		// current value. Any other name, including mScheduleFlowListener and mActionListener, is
		// resolved by the superclass.
		switch (field) {
		case "getValidateModel":
		case "doPlayabilityChecks":
		case "getDrmMaxKeepAfterView":
		case "onCdsPlayabilityError":
		case "getChannelCallSignOrChannelName":
		case "hasDrmRequiredDeletionTime":
		case "hasDrm":
		case "isChannelRemoved":
		case "getDrmRequiredDeletionTime":
		case "isRecordingListEmpty":
		case "getPlayNextArguments":
		case "createQuestionAndAnswer":
		case "onRecordSearchResponse":
		case "isBroadband":
		case "getBookmark":
		case "isNotSubscribed":
		case "stop":
		case "start":
		case "getChannelNumber":
		case "onCdsPlayabilityResponse":
		case "isRecordingInProgress":
		case "getRecordingId":
		case "getActionListModel":
		case "getStreamHostName":
		case "getDestDvrUniqueName":
		case "getRecordingPlayabilityStatus":
		case "destroy":
		case "isSeriesEpisode":
		case "getRecordingDuration":
		case "getTitle":
		case "isAdult":
		case "getPlayabilityStatus":
			return new Closure(this, field);
		case "mIsFromBegining":
			return this.mIsFromBegining;
		case "mRecording":
			return this.mRecording;
		case "mCdsPlayabilityQnA":
			return this.mCdsPlayabilityQnA;
		case "mPlayNextArgs":
			return this.mPlayNextArgs;
		case "mPlayabilityStatus":
			return this.mPlayabilityStatus;
		case "mNotSubscribed":
			return this.mNotSubscribed;
		case "mRecordingId":
			return this.mRecordingId;
		case "mChannelRemoved":
			return this.mChannelRemoved;
		case "mIsAdult":
			return this.mIsAdult;
		case "mRecordListQnA":
			return this.mRecordListQnA;
		case "mActionListModel":
			return this.mActionListModel;
		case "mValidateModel":
			return this.mValidateModel;
		case "mIsSeriesEpisode":
			return this.mIsSeriesEpisode;
		case "mTitleModel":
			return this.mTitleModel;
		default:
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
	}
	
	@Override
	public void __hx_getFields(Array<String> fields) {
		// Adds this class's field names before the superclass appends its own.
		fields.push("mActionListModel");
		fields.push("mValidateModel");
		fields.push("mPlayNextArgs");
		fields.push("mPlayabilityStatus");
		fields.push("mChannelRemoved");
		fields.push("mNotSubscribed");
		fields.push("mCdsPlayabilityQnA");
		fields.push("mRecordListQnA");
		fields.push("mIsFromBegining");
		fields.push("mRecordingId");
		fields.push("mIsSeriesEpisode");
		fields.push("mIsAdult");
		fields.push("mTitleModel");
		fields.push("mRecording");
		super.__hx_getFields(fields);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array args) {
		// Most methods are called directly. destroy, stop, start, isSeriesEpisode, isAdult and
		// getTitle go through Runtime.slowCallField instead, and unknown names fall through to the
		// superclass.
		switch (field) {
		case "getValidateModel":
			return this.getValidateModel();
		case "doPlayabilityChecks":
			this.doPlayabilityChecks();
			return null;
		case "getDrmMaxKeepAfterView":
			return this.getDrmMaxKeepAfterView();
		case "onCdsPlayabilityError":
			this.onCdsPlayabilityError();
			return null;
		case "getChannelCallSignOrChannelName":
			return this.getChannelCallSignOrChannelName();
		case "hasDrmRequiredDeletionTime":
			return this.hasDrmRequiredDeletionTime();
		case "hasDrm":
			return this.hasDrm();
		case "isChannelRemoved":
			return this.isChannelRemoved();
		case "getDrmRequiredDeletionTime":
			return this.getDrmRequiredDeletionTime();
		case "isRecordingListEmpty":
			return this.isRecordingListEmpty();
		case "getPlayNextArguments":
			return this.getPlayNextArguments();
		case "createQuestionAndAnswer":
			return this.createQuestionAndAnswer(((ITrioObject)(args.__get(0))), ((QueryOptions)(args.__get(1))));
		case "onRecordSearchResponse":
			this.onRecordSearchResponse();
			return null;
		case "isBroadband":
			return this.isBroadband();
		case "getBookmark":
			return this.getBookmark();
		case "isNotSubscribed":
			return this.isNotSubscribed();
		case "destroy":
		case "stop":
		case "start":
		case "isSeriesEpisode":
		case "isAdult":
		case "getTitle":
			return Runtime.slowCallField(this, field, args);
		case "getChannelNumber":
			return this.getChannelNumber();
		case "onCdsPlayabilityResponse":
			this.onCdsPlayabilityResponse();
			return null;
		case "isRecordingInProgress":
			return this.isRecordingInProgress();
		case "getRecordingId":
			return this.getRecordingId();
		case "getActionListModel":
			return this.getActionListModel();
		case "getStreamHostName":
			return this.getStreamHostName();
		case "getDestDvrUniqueName":
			return this.getDestDvrUniqueName();
		case "getRecordingPlayabilityStatus":
			return this.getRecordingPlayabilityStatus();
		case "getRecordingDuration":
			return this.getRecordingDuration();
		case "getPlayabilityStatus":
			return this.getPlayabilityStatus();
		default:
			return super.__hx_invokeField(field, args);
		}
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Values are converted with Runtime.toBool or Runtime.toString, or cast, before being
		// stored. The value passed in is returned, not the converted one.
		switch (field) {
		case "mIsFromBegining":
			this.mIsFromBegining = Runtime.toBool(value);
			return value;
		case "mRecording":
			this.mRecording = ((Recording)(value));
			return value;
		case "mCdsPlayabilityQnA":
			this.mCdsPlayabilityQnA = ((Query)(value));
			return value;
		case "mPlayNextArgs":
			this.mPlayNextArgs = ((CollectionActivityParams)(value));
			return value;
		case "mPlayabilityStatus":
			this.mPlayabilityStatus = ((PlayabilityStatus)(value));
			return value;
		case "mNotSubscribed":
			this.mNotSubscribed = Runtime.toBool(value);
			return value;
		case "mRecordingId":
			this.mRecordingId = Runtime.toString(value);
			return value;
		case "mChannelRemoved":
			this.mChannelRemoved = Runtime.toBool(value);
			return value;
		case "mIsAdult":
			this.mIsAdult = Runtime.toBool(value);
			return value;
		case "mRecordListQnA":
			this.mRecordListQnA = ((Query)(value));
			return value;
		case "mActionListModel":
			this.mActionListModel = ((ActionListModel2)(value));
			return value;
		case "mValidateModel":
			this.mValidateModel = ((ValidateModel)(value));
			return value;
		case "mIsSeriesEpisode":
			this.mIsSeriesEpisode = Runtime.toBool(value);
			return value;
		case "mTitleModel":
			this.mTitleModel = ((TitleModel)(value));
			return value;
		default:
			return super.__hx_setField(field, value, handleProperties);
		}
	}
	
	
}
