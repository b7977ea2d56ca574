package unnamed;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LinearEntitlement;
import com.torvatro.core.trio.LinearEntitlementType;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VideoResolution;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

public class VideoContentViewModel extends AbstractContentViewModel
	implements ContentItemModel3, VideoContentModel {
	
	public PlayNextModel mPlayNextModel;
	// An offer limited by an availableEndTime will have this date.
	public Date mAvailableEndTime;
	
	public Id mPartnerId;
	public String mTmsId;
	public Id mRecordingId;
	public boolean mIsRecordingInProgress;
	public boolean mIsChannelDirectTune;
	public boolean mIsRepeat;
	public boolean mHasCc;
	public boolean mIsNetworkBased;
	public boolean mIsThreeD;
	
	
	public boolean mCanSkipClips;	// Whether the recording can have clips skipped during playback
	
	
	public boolean mIsUhd;

    public void populateWithRecording(Recording recording) {

        // Store the Recording as the seed.
		this.mSeed = recording;
		Object state = recording.mFields.get(5);
		// A missing state compares as not IN_PROGRESS.
		mIsRecordingInProgress = (state == null ? null : (RecordingBodyState) state) == RecordingBodyState.IN_PROGRESS;
		Object recordingId = recording.mFields.get(218);
		mRecordingId = recordingId == null ? null : (Id) recordingId;
		
		// Apply offer, content and collection data in this order.
		applyOfferData(recording);
		applyContentData(recording);
		applyCollectionData(recording);

        setChannelData(recording);

		adjustFirstAiredDate();
		
		// With ad skipping disabled, clips can never be skipped. With it enabled, the list read
		// here must be non-empty.
		boolean adSkippingEnabled = RuntimeValues.getBool(RuntimeValueEnum.AD_SKIPPING_ENABLED, null, null);
		boolean canAutoSkip = false;
		if (adSkippingEnabled) {
			recording.mDescriptor.auditGetValue(634, recording.mHasCalled.exists(634), recording.mFields.exists(634));
			if ((Array) recording.mFields.get(634) != null) {
				recording.mDescriptor.auditGetValue(634, recording.mHasCalled.exists(634), recording.mFields.exists(634));
				canAutoSkip = ((Array) recording.mFields.get(634)).length > 0;
			}
		}
		mCanSkipClips = adSkippingEnabled ? canAutoSkip : false;
		
		mIsNew = RecordingConverter.isRecordingNew(recording, mDvrGmtOffset);
		
		Object duration = recording.mFields.get(28);
		// A missing duration is treated as 0 seconds.
		mDuration = PurchaseWindowDuration.createFromSeconds(haxe.lang.Runtime.toDouble(duration == null ? Integer.valueOf(0) : duration));
		
		Object startTime = recording.mFields.get(248);
		mStartTime = startTime == null ? null : (Date) startTime;
		
		Object actualStartTime = recording.mFields.get(629);
		mActualStartTime = actualStartTime == null ? null : (Date) actualStartTime;
		Object actualEndTime = recording.mFields.get(628);
		mActualEndTime = actualEndTime == null ? null : (Date) actualEndTime;
		
		Object scheduledStartTime = recording.mFields.get(651);
		mScheduledStartTime = scheduledStartTime == null ? null : (Date) scheduledStartTime;
		Object scheduledEndTime = recording.mFields.get(650);
		mScheduledEndTime = scheduledEndTime == null ? null : (Date) scheduledEndTime;
		
		// Started only after every field above is set.
		start();
		monitorInbandRating();
    }

	/**
	 * Map WatchLiveShow schema to local properties
	 * @param watchLiveShow
	 */
    public void populateWithWatchLiveShow(WatchLiveShow watchLiveShow)
	{
		this.mSeed = watchLiveShow;
		// Fields a live show doesn't supply are cleared explicitly.
		mIsRecordingInProgress = false;
		mRecordingId = null;
		mCanSkipClips = false;
		Channel sessionChannel = getSessionChannel();
		this.mChannel = sessionChannel;
        
        boolean hasChannel = sessionChannel != null;
        boolean hasLinearEntitlement = false;
        if (hasChannel) {
            sessionChannel.mHasCalled.set(990, Boolean.TRUE);
            hasLinearEntitlement = sessionChannel.mFields.get(990) != null;
        }
        // Cloud recording entitlement needs a session channel with a linear entitlement whose type
        // list contains ALLOW_NPVR_RECORDING. Otherwise it is false.
        boolean entitledForChannel = hasChannel && hasLinearEntitlement;
        
        if (entitledForChannel)
        {
            Channel channel = this.mChannel;
            channel.mDescriptor.auditGetValue(990, channel.mHasCalled.exists(990), channel.mFields.exists(990));
            TrioObject channelLinearEntitlement = (LinearEntitlement) channel.mFields.get(990);
            channelLinearEntitlement.mDescriptor.auditGetValue(542, channelLinearEntitlement.mHasCalled.exists(542),
                    channelLinearEntitlement.mFields.exists(542));
            mIsCloudRecordingEntitledForShow = haxe.lang.Runtime.toBool(Lambda.has(
                    (Array) channelLinearEntitlement.mFields.get(542), LinearEntitlementType.ALLOW_NPVR_RECORDING));
        }
        else
        {
            mIsCloudRecordingEntitledForShow = false;
        }
        
		watchLiveShow.mDescriptor.auditGetValue(153, watchLiveShow.mHasCalled.exists(153), watchLiveShow.mFields.exists(153));
		mSeedOfferId = (Id) watchLiveShow.mFields.get(153);
		watchLiveShow.mDescriptor.auditGetValue(311, watchLiveShow.mHasCalled.exists(311), watchLiveShow.mFields.exists(311));
		mIsAdult = haxe.lang.Runtime.toBool(watchLiveShow.mFields.get(311));
		Object resolution = watchLiveShow.mFields.get(51);
		mIsHd = (resolution == null ? VideoResolution.SD : (VideoResolution) resolution) == VideoResolution.HD;
		// Both flags read the same resolution and default to SD when it is missing, so at most one
		// of HD and UHD is set.
		Object uhdResolution = watchLiveShow.mFields.get(51);
		mIsUhd = (uhdResolution == null ? VideoResolution.SD : (VideoResolution) uhdResolution) == VideoResolution.UHD;
		Object is3D = watchLiveShow.mFields.get(548);
		// Missing boolean flags default to false.
		mIsThreeD = haxe.lang.Runtime.toBool(is3D == null ? Boolean.FALSE : is3D);
		Object isRepeat = watchLiveShow.mFields.get(563);
		mIsRepeat = haxe.lang.Runtime.toBool(isRepeat == null ? Boolean.FALSE : isRepeat);
		Object hasCc = watchLiveShow.mFields.get(408);
		mHasCc = haxe.lang.Runtime.toBool(hasCc == null ? Boolean.FALSE : hasCc);
		Object hasSignLanguage = watchLiveShow.mFields.get(544);
		mHasSignLanguage = haxe.lang.Runtime.toBool(hasSignLanguage == null ? Boolean.FALSE : hasSignLanguage);
		Object hasAudioDescription = watchLiveShow.mFields.get(543);
		mHasAudioDescription = haxe.lang.Runtime.toBool(hasAudioDescription == null ? Boolean.FALSE : hasAudioDescription);
		mAvailableEndTime = null;
		mPartnerId = null;
		Object resolutionForType = watchLiveShow.mFields.get(51);
		mResolutionType = AssetUtils.getResolutionTypeFromVideoResolution(resolutionForType == null ? VideoResolution.SD
				: (VideoResolution) resolutionForType);
		mIsNetworkBased = false;
		
		Device device = getDevice();
		
		boolean hasSocuSupport;
		
		// With this feature flag on, start over is allowed regardless of device. Otherwise a
		// device that supports it is required.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_VOD_START_OVER_CATCH_UP_OFFER_SEARCH_FOR_PARTNER, null, null))
		{
			hasSocuSupport = true;
		}
		else
		{
			hasSocuSupport = (device != null && device.isSocuSupported());
		}
		
		boolean isSocu;
		if (hasSocuSupport) {
			watchLiveShow.mDescriptor.auditGetValue(547, watchLiveShow.mHasCalled.exists(547), watchLiveShow.mFields.exists(547));
			isSocu = haxe.lang.Runtime.toBool(watchLiveShow.mFields.get(547));
		} else {
			isSocu = false;
		}
		mIsStartover = hasSocuSupport && isSocu;
		mIsChannelDirectTune = false;

		// Set channel data from seed.
		Channel channel = this.mChannel;
		// Channel data is applied only when a session channel exists.
		if (channel != null)
		{
			applyChannelData(channel);
		}
		
		Object oldTmsId = watchLiveShow.mFields.get(2480);
		this.mTmsId = oldTmsId != null ? haxe.lang.Runtime.toString(oldTmsId) : "";
		if (this.mTmsId.length() > 0) {
			String tmsId = this.mTmsId;
			// With no dot, indexOf gives -1 and substr starts at 0, keeping the whole id; "a.b"
			// becomes "b".
			int spos = StringExt.indexOf(tmsId, ".", null);
			this.mTmsId = StringExt.substr(tmsId, spos + 1, null);
		} else {
			// If old tmsId is not available, use the content id instead.
			watchLiveShow.mDescriptor.auditGetValue(25, watchLiveShow.mHasCalled.exists(25), watchLiveShow.mFields.exists(25));
			this.mTmsId = ((Id) watchLiveShow.mFields.get(25)).toString();
		}
		
		// The airing info and first-aired adjustment follow the model update.
		updateModelWithWatchLiveShow(watchLiveShow);
		
		setAiringInfoForWatchLiveShow(watchLiveShow, this.mChannel);
		adjustFirstAiredDateByWatchLiveShow();

        // Live shows carry no separate scheduled or actual times, so all three start times take
        // mStartTime as left by setAiringInfoForWatchLiveShow and must stay after it.
        mScheduledStartTime = mActualStartTime = mStartTime;
        mScheduledEndTime = mEndTime;

        start();
        monitorInbandRating();
    }

	public void processActionCompleted(ActionTarget actionTarget, ActionType action)
	{
		// Don't process actions from this model, or when there is no action list.
		if (!(actionTarget == this || mActionListModel == null)) {
			// DELETE_ALL refreshes and drops the play-next model, skipping the match checks below.
			if (action == ActionType.DELETE_ALL)
			{
				refresh();
				
				PlayNextModel playNextModel = this.mPlayNextModel;
				if (playNextModel != null) {
					playNextModel.destroy();
					this.mPlayNextModel = null;
				}
				return;
			}

			// See if the other model's recording, offer or PPV offer is the same as ours.
			ProgramContentModel otherContentModel = actionTarget instanceof ProgramContentModel
					? (ProgramContentModel) actionTarget : null;
			if (otherContentModel != null) {
				// Checks run in the order recording, offer, PPV offer. The first match calls
				// actionPassed and returns without the refresh below.
				if (isSameRecording(otherContentModel)) {
					String className = Type.getClassName(Type.getClass(this));
					String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.INFO, simpleClassName,
							"processActionCompleted: matched recording " + Std.string(extractRecordingId()));
					actionPassed(action);
					return;
				}
				Id otherOfferId = otherContentModel.getOfferId();
				// A null offer id on the other model never counts as a match.
				if (otherOfferId != null && otherOfferId.isEqual(getOfferId())) {
					String className = Type.getClassName(Type.getClass(this));
					String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.INFO, simpleClassName,
							"processActionCompleted: matched offer " + Std.string(mSeedOfferId));
					actionPassed(action);
					return;
				}
				if (isSamePpvOffer(otherContentModel))
				{
					String className = Type.getClassName(Type.getClass(this));
					String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.INFO, simpleClassName, "processActionCompleted: matched PPV offer");
					actionPassed(action);
					return;
				}
			}
			
			// Refresh only for actions that may change this model's state.
			boolean refreshAction;
			// Actions not listed leave the model unchanged.
			switch (action) 
			{
				case DELETE:
				case CANCEL_ONEPASS:
				case CANCEL_REPEAT_MANUAL:
				case BOOKMARK_THIS_SHOW:
				case BOOKMARK_THIS_EPISODE:
				case BOOKMARK_THIS_MOVIE:
				case DELETE_BOOKMARK:
				case CANCEL_COLLECTION:
				case CANCEL_WISHLIST:
				case GET_ONEPASS:
				case MODIFY_ONEPASS:
					refreshAction = true;
					break;
				default:
					refreshAction = false;
					break;
			}
			
			if (refreshAction) 
			{
				refresh();
			}
		}
	}
	
	/**
	 * Determines whether the seed's recording is complete, scheduled or in progress.
	 * @param recordingList the recordings to match against
	 */
	public void processRecordingAvailabilityInfo(RecordingList recordingList)
    {
		// A null list returns before refreshActionList runs.
		if (recordingList == null)
		{
			return;
		}
		
		ITrioObject seed = this.mSeed;
		
		// Offer and WatchLiveShow seeds are matched against the list. A Recording seed takes its
		// state from the list, and any other seed only refreshes the action list.
		if (seed instanceof Offer || seed instanceof WatchLiveShow) {

			boolean airdateIsAvailable;
			boolean episodeLevelContentIdIsAvailable;
			boolean episodeLevelOfferIdIsAvalablle;

			Id contentId;
			Id collectionId;
            CollectionType collectionType;
			Id offerId;
			Date originalAirDate;
			Date airdate;

			if (seed instanceof Offer)
			{
				TrioObject offer = (Offer) seed;
				offer.mHasCalled.set(153, Boolean.TRUE);
				episodeLevelOfferIdIsAvalablle = offer.mFields.get(153) != null;
				offer.mHasCalled.set(25, Boolean.TRUE);
				episodeLevelContentIdIsAvailable = offer.mFields.get(25) != null;
				offer.mHasCalled.set(248, Boolean.TRUE);
				airdateIsAvailable = offer.mFields.get(248) != null;

				offer.mDescriptor.auditGetValue(153, offer.mHasCalled.exists(153), offer.mFields.exists(153));
				offerId = (Id) offer.mFields.get(153);
				offer.mDescriptor.auditGetValue(25, offer.mHasCalled.exists(25), offer.mFields.exists(25));
				contentId = (Id) offer.mFields.get(25);

				Object offerCollectionId = offer.mFields.get(238);
				collectionId = offerCollectionId == null ? null : (Id) offerCollectionId;
				Object offerCollectionType = offer.mFields.get(239);
				// An Offer with no collection type is treated as SERIES. The WatchLiveShow path
				// casts the raw value, so a missing type there falls through to the collection id
				// lookup.
				collectionType = offerCollectionType == null ? CollectionType.SERIES : (CollectionType) offerCollectionType;
				Object offerOriginalAirDate = offer.mFields.get(329);
				originalAirDate = offerOriginalAirDate == null ? null : (Date) offerOriginalAirDate;
				offer.mDescriptor.auditGetValue(248, offer.mHasCalled.exists(248), offer.mFields.exists(248));
				airdate = (Date) offer.mFields.get(248);
			}
			else if (seed instanceof WatchLiveShow)
			{
				TrioObject watchLiveShow = (WatchLiveShow) seed;

				watchLiveShow.mDescriptor.auditGetValue(153, watchLiveShow.mHasCalled.exists(153), watchLiveShow.mFields.exists(153));
				offerId = (Id) watchLiveShow.mFields.get(153);
				watchLiveShow.mDescriptor.auditGetValue(25, watchLiveShow.mHasCalled.exists(25), watchLiveShow.mFields.exists(25));
				contentId = (Id) watchLiveShow.mFields.get(25);
				watchLiveShow.mDescriptor.auditGetValue(238, watchLiveShow.mHasCalled.exists(238), watchLiveShow.mFields.exists(238));
				collectionId = (Id) watchLiveShow.mFields.get(238);
				watchLiveShow.mDescriptor.auditGetValue(239, watchLiveShow.mHasCalled.exists(239), watchLiveShow.mFields.exists(239));
				collectionType = (CollectionType) watchLiveShow.mFields.get(239);
				Object wlsOriginalAirDate = watchLiveShow.mFields.get(329);
				originalAirDate = wlsOriginalAirDate == null ? null : (Date) wlsOriginalAirDate;
				watchLiveShow.mDescriptor.auditGetValue(248, watchLiveShow.mHasCalled.exists(248), watchLiveShow.mFields.exists(248));
				airdate = (Date) watchLiveShow.mFields.get(248);

				// A WatchLiveShow is taken to have offer id, content id and air date without
				// checking.
				airdateIsAvailable = true;
				episodeLevelContentIdIsAvailable = true;
				episodeLevelOfferIdIsAvalablle = true;
			}
			else
			{
				airdateIsAvailable = false;
				episodeLevelContentIdIsAvailable = false;
				episodeLevelOfferIdIsAvalablle = false;
				contentId = null;
				collectionId = null;
				collectionType = null;
				offerId = null;
				originalAirDate = null;
				airdate = null;
			}

			// Lookup priority is offer id for a master series episode, then content id for a
			// series, then collection id. Completed recordings also match on original air date.
			if (mIsMasterSeriesEpisode == true && episodeLevelOfferIdIsAvalablle)
			{
				mCompletedRecording = RecordingConverter.findRecordingByOfferId(recordingList, RecordingBodyState.COMPLETE, offerId);
				mRecordingInProgress = RecordingConverter.findRecordingByOfferId(recordingList, RecordingBodyState.IN_PROGRESS, offerId);
				mScheduledRecording = RecordingConverter.findRecordingByOfferId(recordingList, RecordingBodyState.SCHEDULED, offerId);
			}
			else if (episodeLevelContentIdIsAvailable && collectionType == CollectionType.SERIES)
			{
				// Look for a recording by matching episode level content id and originalAirDate.
				mCompletedRecording = RecordingConverter.findRecordingByContentIdAndOriginalAirdate(
						recordingList, RecordingBodyState.COMPLETE, contentId, originalAirDate);
				mRecordingInProgress = RecordingConverter.findRecordingByContentId(recordingList, RecordingBodyState.IN_PROGRESS, contentId);
				mScheduledRecording = RecordingConverter.findRecordingByContentId(recordingList, RecordingBodyState.SCHEDULED, contentId);
			}
			else
			{
				// Look for a recording by matching collectionId.
				mCompletedRecording = RecordingConverter.findRecordingByCollectionIdAndOriginalAirdate(
						recordingList, RecordingBodyState.COMPLETE, collectionId, originalAirDate);
				mRecordingInProgress = RecordingConverter.findRecordingByCollectionId(recordingList, RecordingBodyState.IN_PROGRESS, collectionId);
				mScheduledRecording = RecordingConverter.findRecordingByCollectionId(recordingList, RecordingBodyState.SCHEDULED, collectionId);
			}
				
			// Only a completed recording counts as having a recording.
			mHasRecording = mCompletedRecording != null;

			Device device = getDevice();
			boolean isCloudPvr = device != null && device.hasCloudScheduler();

			if (isCloudPvr)
			{
				// On a cloud scheduler a master series episode gets a second in-progress lookup by
				// content id when the offer id found none.
				if (mIsMasterSeriesEpisode == true && mRecordingInProgress == null)
				{
					mRecordingInProgress = RecordingConverter.findRecordingByContentId(recordingList, RecordingBodyState.IN_PROGRESS, contentId);
				}

				mScheduledStartTime = mStartTime;
				mActualStartTime = mStartTime;
				mScheduledEndTime = mEndTime;

			}

			// An in-progress recording takes precedence over a scheduled one.
			if (mRecordingInProgress != null)
			{
				mIsRecordingInProgress = true;
				String className = Type.getClassName(Type.getClass(this));
				String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, simpleClassName, "Recording in progress");
			}
			else if (mScheduledRecording != null)
			{
				String className = Type.getClassName(Type.getClass(this));
				String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, simpleClassName, "Recording scheduled");

                boolean canMonitor = canMonitorRecordingState();

                boolean hasAirdate = false;
                boolean airdateMatches = false;
                if (canMonitor)
                {
                    Recording scheduledRecording = this.mScheduledRecording;
                    scheduledRecording.mHasCalled.set(248, Boolean.TRUE);
                    hasAirdate = scheduledRecording.mFields.get(248) != null;
                    if (hasAirdate && airdateIsAvailable)
                    {
                        scheduledRecording.mDescriptor.auditGetValue(248, scheduledRecording.mHasCalled.exists(248),
                                scheduledRecording.mFields.exists(248));
                        // The scheduled recording's air date must equal the seed's exactly, with a
                        // difference of 0.0.
                        airdateMatches = TimeUtil.diffInTwoDates((Date) scheduledRecording.mFields.get(248), airdate, null) == 0.0;
                    }
                }

                // The monitor starts only for a scheduled recording whose air date is present and
                // matches. An in-progress match is only logged here.
                if (canMonitor && hasAirdate && airdateIsAvailable && airdateMatches)
                {
                    startRecordingStateMonitor(this.mScheduledRecording, RecordingBodyState.SCHEDULED);
                }
			}
			
		} 
		else if (seed instanceof Recording) {
			Recording recording = (Recording) seed;

			RecordingBodyState recordingState = null;
			recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
			// The first recording in the list supplies the state written onto the seed. An empty
			// list writes null, so mIsRecordingInProgress ends up false.
			if (((Array) recordingList.mFields.get(143)).length > 0)
			{
				recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
				Recording otherRecording = (Recording) ((Array) recordingList.mFields.get(143)).__get(0);
				Object otherState = otherRecording.mFields.get(5);
				recordingState = otherState == null ? null : (RecordingBodyState) otherState;
			}

			// This overwrites the state held on the seed recording itself.
			recording.mDescriptor.auditSetValue(5, recordingState);
			recording.mFields.set(5, recordingState);

			Object state = recording.mFields.get(5);
			mIsRecordingInProgress = (state == null ? null : (RecordingBodyState) state) == RecordingBodyState.IN_PROGRESS;
			
			String className = Type.getClassName(Type.getClass(this));
			String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			
			Logger.feedLogger(LogLevel.INFO, simpleClassName, "mIsRecordingInProgress=" + Std.string(mIsRecordingInProgress));

			// Monitoring starts only for an in-progress recording, and only when monitoring is
			// allowed.
			if (mIsRecordingInProgress && canMonitorRecordingState()) {
				startRecordingStateMonitor(recording, RecordingBodyState.IN_PROGRESS);
			}
		}

		// This runs for every seed type once the list is non-null.
		refreshActionList();
    }
}
