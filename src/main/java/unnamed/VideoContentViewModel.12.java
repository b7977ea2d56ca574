package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.trio.LocksLimitsRating;
import com.torvatro.core.trio.MpaaRating;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.RecentActivityItemStore;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TvRating;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.trio.WhatsOn;
import com.torvatro.core.trio.WhatsOnList;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.StringBuf;
import haxe.root.Type;

public class VideoContentViewModel extends AbstractContentViewModel implements MonitoringQueryListener, VideoContentModel {

    public LocatorModel mLocatorModel;

    public ChannelItemModel mChannelItemModel;
    public SeasonPassInfoModel mSeasonPassInfoModel;
    public Date mPurchaseWindowStart;
    public RecordingStateMonitorImpl mRecordingStateMonitor;
    public QueryMinderControl mCloudRecordingInfoModel;
    public IContentFields mContentFields;
    public String mInbandRatingData;
    public boolean mIsRecordingInProgress;

    public ITrioObject mUpNextObject;
    public UpNextTitleImpl mUpNextTitle;
    public boolean mIsUpNextAdult;
    public boolean mIsUpNextNew;

    public ValidateModel mValidateModel;

    // PPV specific related variables
    public ImpulsePpvInfoModel mImpulsePpvInfoModel;
    public boolean mIsPpvRecordable;
    public boolean mIsPpvCopyProtected;
    public PurchaseWindowDuration mPurchaseWindowDuration;


    public void setCanBePlayedOnDevice(boolean val)
    {
        mCanBePlayedOnDevice = val;
    }

    /**
     * The value is always stored. The title and flags are refreshed only for an Offer or a
     * WatchLiveShow, so any other type keeps the previous title and flags.
     */
    public void setUpNextData(ITrioObject v)
    {
        mUpNextObject = v;

        if (v instanceof Offer)
        {
            Offer o = (Offer) v;
            Object adult = o.mFields.get(311);
            // A missing value counts as not adult.
            mIsUpNextAdult = haxe.lang.Runtime.toBool(adult == null ? Boolean.FALSE : adult);
            mIsUpNextNew = OfferUtils.isBroadcastOfferNew(o, mDvrGmtOffset);

            mUpNextTitle = new UpNextTitleImpl();
            Object title = o.mFields.get(161);
            mUpNextTitle.setTitle(title == null ? null : haxe.lang.Runtime.toString(title));

            Object collectionType = o.mFields.get(239);
            // When the collection type is missing or is not MOVIE, the method stops here, so the
            // new title carries no movie year. The adult and new flags above are already set at
            // that point.
            if ((collectionType == null ? null : (CollectionType) collectionType) != CollectionType.MOVIE)
            {
                return;  // not a movie, leave early...
            }

            Object movieYear = o.mFields.get(277);
            // A missing year becomes 0 so toInt always receives a number.
            if (movieYear == null) movieYear = 0;
              mUpNextTitle.setMovieYear(haxe.lang.Runtime.toInt(movieYear));
        }
        else if (v instanceof WatchLiveShow)
        {
            TrioObject o = (WatchLiveShow) v;
            o.mDescriptor.auditGetValue(311, o.mHasCalled.exists(311), o.mFields.exists(311));
            mIsUpNextAdult = haxe.lang.Runtime.toBool(o.mFields.get(311));
            o.mDescriptor.auditGetValue(529, o.mHasCalled.exists(529), o.mFields.exists(529));
            mIsUpNextNew = haxe.lang.Runtime.toBool(o.mFields.get(529));

            mUpNextTitle = new UpNextTitleImpl();
            Object title = o.mFields.get(161);
            mUpNextTitle.setTitle(title == null ? null : haxe.lang.Runtime.toString(title));

            o.mDescriptor.auditGetValue(239, o.mHasCalled.exists(239), o.mFields.exists(239));
            // Same rule as the Offer branch: for anything other than a movie, only the title,
            // adult and new values are filled in.
            if ((CollectionType) o.mFields.get(239) != CollectionType.MOVIE)
            {
                return;  // not a movie, leave early...
            }

            Object movieYear = o.mFields.get(277);
            // A missing year becomes 0 so toInt always receives a number.
            if (movieYear == null) movieYear = 0;
              mUpNextTitle.setMovieYear(haxe.lang.Runtime.toInt(movieYear));
        }
    }

    public void setValidateModel(ValidateModel v)
    {
        mValidateModel = v;
    }

    @Override
    public void refresh()
    {
        // This is the class name without its package, used as the log tag. For example,
        // "a.b.VideoContentViewModel" gives "VideoContentViewModel". With no period, lastIndexOf
        // gives -1 and the whole name is kept.
        String className 		= Type.getClassName(Type.getClass(this));
        int indexOfPeriod 		= StringExt.lastIndexOf(className, ".", null);
        String summarizedClassName = StringExt.substr(className, indexOfPeriod + 1, null);

        Logger.feedLogger(LogLevel.INFO, summarizedClassName, "refresh");

        // The ready flag must be cleared before start() runs, because start() returns straight
        // after notifying when the model is already ready.
        mIsReady = false;
        mHasRecording = false;
        mIsRecordingInProgress = false;

        // Each child model is destroyed before its reference is dropped, so start() builds a fresh
        // set.
        if (mLocatorModel != null)
        {
            mLocatorModel.destroy();
            mLocatorModel = null;
        }
        if (mSeasonPassInfoModel != null)
        {
            mSeasonPassInfoModel.destroy();
            mSeasonPassInfoModel = null;
        }
        if (mImpulsePpvInfoModel != null)
        {
            mImpulsePpvInfoModel.destroy();
            mImpulsePpvInfoModel = null;
        }
        if (mCloudRecordingInfoModel != null)
        {
            mCloudRecordingInfoModel.destroy();
            mCloudRecordingInfoModel = null;
        }
        if (mRecordingStateMonitor != null)
        {
            mRecordingStateMonitor.destroy();
            mRecordingStateMonitor = null;
        }

        mNextUpcomingOffer = null;
        mSubscription = null;
        mAllSubscriptions = null;
        mSportsPassModel = null;
        // This is reset to an empty array rather than null.
        mAvailableBroadcastOffers = new Array<>(new Offer[0]);
        mRecordingInProgress = null;
        mCompletedRecording = null;
        mScheduledRecording = null;
        mExcitementRating = null;

        start();
    }

    public void refreshActionList()
    {
        mActionListModel = createActionListModel();
        addActionItems(null);
    }

    public void refreshChannelOptions()
    {

        // The field is cleared first so that a null afterwards means no channel item model was
        // found. In that case nothing is logged, updated or notified.
        mChannelItemModel = null;

        getChannelItemModel();

        if (mChannelItemModel == null)
        {
            return;
        }

        String className 		= Type.getClassName(Type.getClass(this));
        int indexOfPeriod 		= StringExt.lastIndexOf(className, ".", null);
        String summarizedClassName = StringExt.substr(className, indexOfPeriod + 1, null);

        Logger.feedLogger(LogLevel.INFO, summarizedClassName, "Updating channel info");


        Channel addonChannel = mChannelItemModel.getChannel();

        setChannelDataFromChannel(addonChannel);

        applyChannelData(addonChannel);

        refreshActionList();

        notifyModelReady();
    }

    @Override
    public void start()
    {
        // Listeners are always told the model started, with the current ready flag, even when no
        // work follows.
        notifyModelStarted(mIsReady);

        if (mIsReady)
        {
            return; // nothing more to do
        }

        // The lookups are issued before the action list is rebuilt, and readiness is reported only
        // after the rebuild.
        findAvailableRecordings();

        findImpulsePpvInfo();

        findCriticRating();

        findMetacriticRating();

        refreshActionList();

        notifyModelReady();
    }

    @Override
    public boolean startNextEpisodeSearch()
    {
        return false;
    }

    public void startRecordingStateMonitor(Recording recording, RecordingBodyState recordingBodyState)
    {
        // Only one recording state monitor exists at a time, so the previous one is destroyed
        // first.
        if (mRecordingStateMonitor != null)
        {
            mRecordingStateMonitor.destroy();
            mRecordingStateMonitor = null;
        }

        recording.mDescriptor.auditGetValue(218, recording.mHasCalled.exists(218), recording.mFields.exists(218));
        Id recordingId = (Id) recording.mFields.get(218);
        recording.mDescriptor.auditGetValue(80, recording.mHasCalled.exists(80), recording.mFields.exists(80));
        Id channelId = (Id) recording.mFields.get(80);

        mRecordingStateMonitor = new RecordingStateMonitorImpl(recordingId, channelId);

        RecordingStateCallback callback = new RecordingStateCallback(recordingBodyState, this);

        // The callback is attached before start() so the monitor has it from the first report.
        mRecordingStateMonitor.callback = callback;
        mRecordingStateMonitor.start();
    }

    @Override
    public void storeInRecentActivities()
    {
        Device device = getDevice();
        if (device == null)
        {
            return;
        }

        if (!device.supportsRecentActivity())
        {
            return;
        }

        if (!RuntimeValues.getBool(RuntimeValueEnum.RECENT_ACTIVITY_ENABLED, null, null))
        {
            return;  // recent activities are disabled
        }

        // Collection fields that exist must carry a collection id. Null collection fields still
        // pass this check when the seed is a WatchLiveShow.
        if (mCollectionFields != null && !mCollectionFields.hasCollectionId())
        {
            return; // a collectionId is needed
        }

        Id savedActivityId = null;
        Id savedActivityCollectionId = null;

        // A WatchLiveShow seed supplies both ids itself. Any other seed needs both collection and
        // content fields.
        if (mSeed instanceof WatchLiveShow)
        {
            TrioObject seed = (WatchLiveShow) mSeed;

            seed.mDescriptor.auditGetValue(238, seed.mHasCalled.exists(238), seed.mFields.exists(238));
            savedActivityCollectionId = (Id) seed.mFields.get(238);
            seed.mDescriptor.auditGetValue(25, seed.mHasCalled.exists(25), seed.mFields.exists(25));
            savedActivityId = (Id) seed.mFields.get(25);

        } else
        {
            if (mCollectionFields == null)
            {
                // we have no collection info no recent activity then.
                return;
            }

            if (mContentFields == null)
            {
                return;
            }

            savedActivityCollectionId = mCollectionFields.get_collectionId();
            savedActivityId = mContentFields.getContentIdOrDefault(null);
        }

        TrioObject newItem = RecentActivityItemStore.create(getBodyId(), savedActivityCollectionId);

        newItem.mDescriptor.auditSetValue(25, savedActivityId);
        newItem.mFields.set(25, savedActivityId);

        // The item is stamped with the time it is stored.
        Date nowTime = TimeUtil.getNowTime();
        newItem.mDescriptor.auditSetValue(627, nowTime);
        newItem.mFields.set(627, nowTime);

        // send the new item without waiting for a response
        QueryFactory2.get_factory().createFireAndForget(newItem, "VideoContentViewModel", QueryOptions.STANDARD_REMOTE_QUERY).start(null, null);
    }


    @Override
    public String toString()
    {
        StringBuf sb = new StringBuf();

        sb.add("VCVM (READY=");
        sb.add(mIsReady);
        if (mActionListModel != null)
        {
            Array<String> actions = new Array<>(new String[0]);
            // Action types are listed in list order. The ACTIONS part is left out when there is no
            // action list.
            int count = mActionListModel.getCount();
            for (int i = 0; i < count; i++)
            {
                actions.push(PlayerEventUtil.toIndexString(mActionListModel.getActionListItemModel(i).getActionType()));
            }

            sb.add(", ACTIONS=[");
            sb.add(actions.join(","));
            sb.add("]");
        }

        sb.add(", SEED=");
        sb.add(PlayerEventUtil.getTrioLogString(mSeed));

        sb.add(")");

        return sb.toString();
    }


    public void updateWithImpulsePpvOffer(Offer offer)
    {
        // With no merged offer, none of the PPV state changes and the action list is not rebuilt.
        TrioObject mergedOffer = mergePpvOfferData(offer);
        if (mergedOffer == null)
        {
            return;
        }
        Object recordable = mergedOffer.mFields.get(1848);
        // A missing recordable or copy-protected value is treated as false.
        mIsPpvRecordable = haxe.lang.Runtime.toBool(recordable == null ? Boolean.FALSE : recordable);
        Object copyProtected = mergedOffer.mFields.get(1847);
        mIsPpvCopyProtected = haxe.lang.Runtime.toBool(copyProtected == null ? Boolean.FALSE : copyProtected);

        // set PurchaseWindowStart
        mergedOffer.mHasCalled.set(1852, Boolean.TRUE);
        // The start is overwritten only when present, so a missing value keeps the previous start.
        if (mergedOffer.mFields.get(1852) != null)
        {
            mergedOffer.mDescriptor.auditGetValue(1852, mergedOffer.mHasCalled.exists(1852), mergedOffer.mFields.exists(1852));
            mPurchaseWindowStart = (Date) mergedOffer.mFields.get(1852);
        }

        // set PurchaseWindowDuration
        mergedOffer.mHasCalled.set(1851, Boolean.TRUE);
        // The duration is overwritten only when present. The stored number is taken as minutes.
        if (mergedOffer.mFields.get(1851) != null)
        {
            mergedOffer.mDescriptor.auditGetValue(1851, mergedOffer.mHasCalled.exists(1851), mergedOffer.mFields.exists(1851));
            mPurchaseWindowDuration = PurchaseWindowDuration.createFromMinutes(haxe.lang.Runtime.toInt(mergedOffer.mFields.get(1851)));
        }

        refreshActionList();
    }



    // The global monitoring query has been updated.
    // check the query for changes to the inband rating
    @Override
    public void updateWithMonitoringQueryResponse(MonitorQueryEvents queryKey)
    {
        Device device = getDevice();
        if (device == null)
        {
            return;
        }

        // Whichever event arrives, only the WHATS_ON_LIST response is read.
        ITrioObject data = device.getGlobalMonitoringQueryModel().getResponse(MonitorQueryEvents.WHATS_ON_LIST);
        TrioObject whatsOnList = null;
        if (data instanceof WhatsOnList)
        {
            whatsOnList = (WhatsOnList) data;
        }
        boolean hasWhatsOnList = whatsOnList != null;
        boolean hasWhatsOn = false;
        boolean hasLocksLimitsRating = false;
        if (hasWhatsOnList)
        {
            whatsOnList.mDescriptor.auditGetValue(2494, whatsOnList.mHasCalled.exists(2494), whatsOnList.mFields.exists(2494));
            hasWhatsOn = ((Array) whatsOnList.mFields.get(2494)).length > 0;
            if (hasWhatsOn)
            {
                whatsOnList.mDescriptor.auditGetValue(2494, whatsOnList.mHasCalled.exists(2494), whatsOnList.mFields.exists(2494));
                // Only the first WhatsOn entry is considered.
                TrioObject firstWhatsOn = (WhatsOn) ((Array) whatsOnList.mFields.get(2494)).__get(0);
                firstWhatsOn.mHasCalled.set(2490, Boolean.TRUE);
                hasLocksLimitsRating = (firstWhatsOn.mFields.get(2490) != null);
            }
        }

        // If any piece is missing, the stored rating is cleared without notifying listeners.
        if (!(hasWhatsOnList && hasWhatsOn && hasLocksLimitsRating))
        {
            // nothing coming from the box means no inband rating.
            mInbandRatingData = null;
            return;
        }

        whatsOnList.mDescriptor.auditGetValue(2494, whatsOnList.mHasCalled.exists(2494), whatsOnList.mFields.exists(2494));
        TrioObject whatsOn = (WhatsOn) ((Array) whatsOnList.mFields.get(2494)).__get(0);
        whatsOn.mDescriptor.auditGetValue(2490, whatsOn.mHasCalled.exists(2490), whatsOn.mFields.exists(2490));
        TrioObject locksLimitsRating = (LocksLimitsRating) whatsOn.mFields.get(2490);
        // The rating's string form serves as the change key. An identical string means no update,
        // no log and no notification.
        String locksLimitsRatingString = locksLimitsRating.toString();

        if (haxe.lang.Runtime.valEq(mInbandRatingData, locksLimitsRatingString))
        {
            return; // not a change
        }
        String className 		= Type.getClassName(Type.getClass(this));
        int indexOfPeriod 		= StringExt.lastIndexOf(className, ".", null);
        String summarizedClassName = StringExt.substr(className, indexOfPeriod + 1, null);
        Logger.feedLogger(LogLevel.INFO, summarizedClassName, "Inband rating: " + locksLimitsRatingString);

        // update the model
        mInbandRatingData = locksLimitsRatingString;
        Object mpaa = locksLimitsRating.mFields.get(328);
        // An absent MPAA or TV rating becomes null and replaces the previous value.
        mMpaaRating = mpaa == null ? null : (MpaaRating) mpaa;
        Object tv = locksLimitsRating.mFields.get(162);
        mTvRating = tv == null ? null : (TvRating) tv;
        locksLimitsRating.mHasCalled.set(272, Boolean.TRUE);

        // A single internal rating is wrapped in a one-element array. When it is absent, the array
        // is null and replaces the previous one.
        Array internalRatings = null;
        if (locksLimitsRating.mFields.get(272) != null)
        {
            locksLimitsRating.mDescriptor.auditGetValue(272, locksLimitsRating.mHasCalled.exists(272), locksLimitsRating.mFields.exists(272));
            InternalRating internalRating = (InternalRating) locksLimitsRating.mFields.get(272);
            internalRatings = new Array<>(new InternalRating[]{internalRating});
        }
        mInternalRatingArray = internalRatings;

        // notify listeners of the rating change.
        notifyModelReady();
    }
}
