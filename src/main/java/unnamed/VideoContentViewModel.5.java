package unnamed;

import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.SingleTimeChannelSource;
import com.torvatro.core.trio.TimeRange;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.payperview.PpvType;
import haxe.lang.DynamicObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

/**
 * View model for one video item. It builds its action list from the seed, which may be an Offer, a
 * WatchLiveShow or a Recording, and it reacts to completed actions through actionPassed.
 */
public class VideoContentViewModel
    extends AbstractContentViewModel
    implements ActionListener,
    ContentItemModel3
{
    public AppLinkModelImpl mAdLinkModel;

    public Date mAvailableEndTime;

    public Array<TimeRange> mBlackoutPeriods;

    public BroadbandOffersModel mBroadbandOffersModel;

    public boolean mCanSkipClips;

    public String mChannelAffiliate;

    public ChannelItemModel mChannelItemModel;

    public ChannelNumber mChannelNum;

    public String mChannelServiceId;

    public String mChannelSourceType;

    public QueryMinderControl mCloudRecordingInfoModel;

    public IContentFields mContentFields;

    public Query mExcitementRatingQuery;

    public GetFromModel mGetFromModel;

    public boolean mHasCc;

    public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;

    public String mInbandRatingData;

    public Query mIpPpvInfoGetQuery;

    public boolean mIsChannelAdult;

    public boolean mIsChannelDigital;

    public boolean mIsChannelDirectTune;

    public boolean mIsChannelEntitled;

    public boolean mIsChannelFavorite;

    public boolean mIsChannelHd;

    public boolean mIsChannelPreWatershed;

    public boolean mIsChannelRadio;

    public boolean mIsChannelReceived;

    public boolean mIsChannelUhd;

    public boolean mIsInPast;

    public boolean mIsIpPpv;

    public boolean mIsIpVod;

    public boolean mIsNetworkBased;

    public boolean mIsPpvCopyProtected;

    public boolean mIsPpvRecordable;

    public boolean mIsRecordingInProgress;

    public boolean mIsRepeat;

    public boolean mIsThreeD;

    public boolean mIsUhd;

    public boolean mIsUpNextAdult;

    public boolean mIsUpNextNew;

    public boolean mIsWatched;

    public LocatorModel mLocatorModel;

    public Query mMetacriticRatingQuery;

    public IOfferFields mOfferFields;

    public Id mPartnerId;

    public String mPartnerStationId;

    public PlayNextModel mPlayNextModel;

    public PurchaseWindowDuration mPurchaseWindowDuration;

    public Date mPurchaseWindowStart;

    public Id mRecordingId;

    public Query mRecordingQuery;

    public RecordingStateMonitor mRecordingStateMonitor;

    /**
     * Has its own double setter in __hx_setField_f, besides the generic one.
     */
    public double mRentalExpirationTime;

    public SeasonPassInfoModel mSeasonPassInfoModel;

    public Id mStbChannelId;

    public String mTmsId;

    public ITrioObject mUpNextObject;

    public UpNextOfferModel mUpNextOfferModel;

    public UpNextTitle mUpNextTitle;

    public ValidateModel mValidateModel;

    public String mVodAssetId;

    public String mVodContentSupplierPartnerId;

    public String mVodProviderId;

    public WatchTv4ArmData mWatchTv4ArmData;

    @Override
    public Object __hx_setField(String field, Object paramThis, boolean handleProperties)
    {
        switch (field)
        {
            case "mAdLinkModel":
                this.mAdLinkModel = (AppLinkModelImpl) paramThis;
                return paramThis;
            case "mAvailableEndTime":
                this.mAvailableEndTime = (Date) paramThis;
                return paramThis;
            case "mBlackoutPeriods":
                this.mBlackoutPeriods = (Array) paramThis;
                return paramThis;
            case "mBroadbandOffersModel":
                this.mBroadbandOffersModel = (BroadbandOffersModel) paramThis;
                return paramThis;
            case "mCanSkipClips":
                this.mCanSkipClips = Runtime.toBool(paramThis);
                return paramThis;
            case "mChannelAffiliate":
                this.mChannelAffiliate = Runtime.toString(paramThis);
                return paramThis;
            case "mChannelItemModel":
                this.mChannelItemModel = (ChannelItemModel) paramThis;
                return paramThis;
            case "mChannelNum":
                this.mChannelNum = (ChannelNumber) paramThis;
                return paramThis;
            case "mChannelServiceId":
                this.mChannelServiceId = Runtime.toString(paramThis);
                return paramThis;
            case "mChannelSourceType":
                this.mChannelSourceType = Runtime.toString(paramThis);
                return paramThis;
            case "mCloudRecordingInfoModel":
                this.mCloudRecordingInfoModel = (QueryMinderControl) paramThis;
                return paramThis;
            case "mContentFields":
                this.mContentFields = (IContentFields) paramThis;
                return paramThis;
            case "mExcitementRatingQuery":
                this.mExcitementRatingQuery = (Query) paramThis;
                return paramThis;
            case "mGetFromModel":
                this.mGetFromModel = (GetFromModel) paramThis;
                return paramThis;
            case "mHasCc":
                this.mHasCc = Runtime.toBool(paramThis);
                return paramThis;
            case "mImpulsePpvInfoModel":
                this.mImpulsePpvInfoModel = (ImpulsePpvInfoModelImpl) paramThis;
                return paramThis;
            case "mInbandRatingData":
                this.mInbandRatingData = Runtime.toString(paramThis);
                return paramThis;
            case "mIpPpvInfoGetQuery":
                this.mIpPpvInfoGetQuery = (Query) paramThis;
                return paramThis;
            case "mIsChannelAdult":
                this.mIsChannelAdult = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelDigital":
                this.mIsChannelDigital = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelDirectTune":
                this.mIsChannelDirectTune = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelEntitled":
                this.mIsChannelEntitled = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelFavorite":
                this.mIsChannelFavorite = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelHd":
                this.mIsChannelHd = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelPreWatershed":
                this.mIsChannelPreWatershed = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelRadio":
                this.mIsChannelRadio = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelReceived":
                this.mIsChannelReceived = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsChannelUhd":
                this.mIsChannelUhd = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsInPast":
                this.mIsInPast = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsIpPpv":
                this.mIsIpPpv = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsIpVod":
                this.mIsIpVod = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsNetworkBased":
                this.mIsNetworkBased = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsPpvCopyProtected":
                this.mIsPpvCopyProtected = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsPpvRecordable":
                this.mIsPpvRecordable = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsRecordingInProgress":
                this.mIsRecordingInProgress = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsRepeat":
                this.mIsRepeat = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsThreeD":
                this.mIsThreeD = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsUhd":
                this.mIsUhd = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsUpNextAdult":
                this.mIsUpNextAdult = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsUpNextNew":
                this.mIsUpNextNew = Runtime.toBool(paramThis);
                return paramThis;
            case "mIsWatched":
                this.mIsWatched = Runtime.toBool(paramThis);
                return paramThis;
            case "mLocatorModel":
                this.mLocatorModel = (LocatorModel) paramThis;
                return paramThis;
            case "mMetacriticRatingQuery":
                this.mMetacriticRatingQuery = (Query) paramThis;
                return paramThis;
            case "mOfferFields":
                this.mOfferFields = (IOfferFields) paramThis;
                return paramThis;
            case "mPartnerId":
                this.mPartnerId = (Id) paramThis;
                return paramThis;
            case "mPartnerStationId":
                this.mPartnerStationId = Runtime.toString(paramThis);
                return paramThis;
            case "mPlayNextModel":
                this.mPlayNextModel = (PlayNextModel) paramThis;
                return paramThis;
            case "mPurchaseWindowDuration":
                this.mPurchaseWindowDuration = (PurchaseWindowDuration) paramThis;
                return paramThis;
            case "mPurchaseWindowStart":
                this.mPurchaseWindowStart = (Date) paramThis;
                return paramThis;
            case "mRecordingId":
                this.mRecordingId = (Id) paramThis;
                return paramThis;
            case "mRecordingQuery":
                this.mRecordingQuery = (Query) paramThis;
                return paramThis;
            case "mRecordingStateMonitor":
                this.mRecordingStateMonitor = (RecordingStateMonitor) paramThis;
                return paramThis;
            case "mRentalExpirationTime":
                this.mRentalExpirationTime = Runtime.toDouble(paramThis);
                return paramThis;
            case "mSeasonPassInfoModel":
                this.mSeasonPassInfoModel = (SeasonPassInfoModel) paramThis;
                return paramThis;
            case "mStbChannelId":
                this.mStbChannelId = (Id) paramThis;
                return paramThis;
            case "mTmsId":
                this.mTmsId = Runtime.toString(paramThis);
                return paramThis;
            case "mUpNextObject":
                this.mUpNextObject = (com.torvatro.core.trio.ITrioObject) paramThis;
                return paramThis;
            case "mUpNextOfferModel":
                this.mUpNextOfferModel = (UpNextOfferModel) paramThis;
                return paramThis;
            case "mUpNextTitle":
                this.mUpNextTitle = (UpNextTitle) paramThis;
                return paramThis;
            case "mValidateModel":
                this.mValidateModel = (ValidateModel) paramThis;
                return paramThis;
            case "mVodAssetId":
                this.mVodAssetId = Runtime.toString(paramThis);
                return paramThis;
            case "mVodContentSupplierPartnerId":
                this.mVodContentSupplierPartnerId = Runtime.toString(paramThis);
                return paramThis;
            case "mVodProviderId":
                this.mVodProviderId = Runtime.toString(paramThis);
                return paramThis;
            case "mWatchTv4ArmData":
                this.mWatchTv4ArmData = (WatchTv4ArmData) paramThis;
                return paramThis;
            default:
                return super.__hx_setField(field, paramThis, handleProperties);
        }
    }

    /**
     * Setter for fields given as a primitive double. Only mRentalExpirationTime is handled here;
     * every other name is delegated.
     */
    @Override
    public double __hx_setField_f(String field, double paramThis, boolean handleProperties)
    {
        // Switches on the string hash first, then confirms with equals(), so another field with a
        // colliding hash falls through to the superclass.
        switch (field.hashCode())
        {
            case -1273079699:
                if (field.equals("mRentalExpirationTime"))
                {
                    this.mRentalExpirationTime = paramThis;
                    return paramThis;
                }
                break;
            default:
                break;
        }
        return super.__hx_setField_f(field, paramThis, handleProperties);
    }

    @Override
    public void actionPassed(ActionType action)
    {
        // Without an action list model no action is handled, not even a logged one.
        if (this.mActionListModel == null)
        {
            return;
        }
        String className = Type.getClassName(Type.getClass(this));
        // Keeps the text after the last dot of the class name. For example,
        // "unnamed.VideoContentViewModel" has its last dot at index 7, so the result is
        // "VideoContentViewModel". With no dot, -1 + 1 = 0 and the whole name is kept.
        String _name = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, _name, Std.string(action) + " passed");
        // Snapshot taken before any refresh() call. Only the cases that break out of the switch
        // restore it at the end; every case that returns keeps whatever refresh() left.
        boolean isRecordingInProgress = this.mIsRecordingInProgress;
        switch (action)
        {
            case GET_ONEPASS:
            case MODIFY_ONEPASS:
                this.refresh();
                break;

            // Refreshes, then drops the play-next model. The null check makes a repeated cancel
            // harmless. The watched flag is cleared only while this item is a recording.
            case CANCEL_ONEPASS:
                this.refresh();
                if (this.mPlayNextModel != null)
                {
                    this.mPlayNextModel.destroy();
                    this.mPlayNextModel = null;
                }

                if (this.isRecording())
                {
                    this.mIsWatched = false;
                }
                break;

            // The locator model is dropped before the base class handles the bookmark change.
            // Returning here skips the recording-flag restore.
            case BOOKMARK_THIS_SHOW:
            case BOOKMARK_THIS_EPISODE:
            case BOOKMARK_THIS_MOVIE:
            case DELETE_BOOKMARK:
                if (this.mLocatorModel != null)
                {
                    this.mLocatorModel.destroy();
                    this.mLocatorModel = null;
                }

                super.actionPassed(action);
                return;

            case RENT_AND_RECORD:
                this.mIsRented = true;
                // falls through: a rented recording is stored and refreshed like any other recording
            case RECORD_THIS_SHOW:
            case RECORD_THIS_MOVIE:
            case RECORD_THIS_EPISODE:
            case RECORD_AGAIN:
                this.storeInRecentActivities();
                this.refresh();
                return;

            case START_MANUAL_RECORDING:
            case STOP_RECORDING:
                this.refresh();
                return;

            // Unlike the other recording cases, this one does no refresh. It only clears the
            // watched flag and the play-next model.
            case DELETE_RECORDING:
                this.mIsWatched = false;
                if (this.mPlayNextModel != null)
                {
                    this.mPlayNextModel.destroy();
                    this.mPlayNextModel = null;
                }
                return;

            case STOP_AND_DELETE_RECORDING:
                this.refresh();
                if (this.mPlayNextModel != null)
                {
                    this.mPlayNextModel.destroy();
                    this.mPlayNextModel = null;
                }

                if (this.isRecording())
                {
                    this.mIsWatched = false;
                }
                return;

            // The rent action is removed before the refresh, so a rented item is not offered
            // rental again.
            case RENT_THIS_SHOW:
                this.mActionListModel.removeAction(action);
                this.mIsRented = true;
                this.refresh();
                return;

            default:
                super.actionPassed(action);
                return;
        }

        // Only the OnePass actions get here; they keep the recording-in-progress flag as it was before the refresh
        this.mIsRecordingInProgress = isRecordingInProgress;
    }

    @Override
    public void addActionItems(ICollectionFields collectionFields)
    {
        this.addWatchFromProviderOnTvAction(null);
        this.addWatchFromProviderOnDeviceAction(null);
        // Offers and live shows get catch-up, recording, PPV and record actions. Recordings get
        // record, delete, modify and watch actions. Any other seed type is only logged, and the
        // locator, live TV and VOD steps below still run.
        if (this.mSeed instanceof Offer || this.mSeed instanceof WatchLiveShow)
        {
            this.addWatchFromCatchUpAction();
            if (this.mCompletedRecording != null)
            {
                this.addWatchRecordingLocalActions(this.mCompletedRecording);
            }

            // A call-ahead PPV only offers rental, and only while not rented. It gets none of the
            // delete, modify or record actions of the other branch.
            if (this.mPpvType == PpvType.CALL_AHEAD)
            {
                if (!this.mIsRented)
                {
                    this.mActionListModel.addAction(ActionType.RENT_THIS_SHOW,
                        this.createCallAheadPpvAction(true, this));
                }

            }
            else
            {
                this.addDeleteOrStopAction(this.mRecordingInProgress, false);
                this.addModifyAction(this.mRecordingInProgress, this.mSubscription);
                // ppvOffer is null when the seed is a WatchLiveShow.
                Offer ppvOffer = this.mSeed instanceof Offer ? (Offer) this.mSeed : null;
                if (AssetUtils.isPpv(ppvOffer))
                {
                    // A PPV with a data error is logged and gets no PPV actions. A PPV whose type
                    // is NONE also gets none.
                    if (this.mPpvType == PpvType.DATA_ERROR)
                    {
                        String className1 = Type.getClassName(Type.getClass(this));
                        String _name1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
                        Logger.feedLogger(LogLevel.ERROR, _name1, "PPV actions unavailable");

                    }
                    else if (this.mPpvType != PpvType.NONE)
                    {
                        this.addImpulsePpvActions(ppvOffer);
                    }

                }
                else
                {
                    // Items that are not PPV get a record action that also sees the next upcoming
                    // offer.
                    this.addRecordAction(this.mSeed, this.mNextUpcomingOffer, null);
                }

            }

        }
        else if (this.mSeed instanceof Recording)
        {
            Recording recording1 = (Recording) this.mSeed;
            // For a recording seed, the collection fields stand in as the target of the record
            // action.
            this.addRecordAction(null, (ITrioObject) this.mCollectionFields, null);
            this.addDeleteOrStopAction(recording1, false);
            this.addModifyAction(recording1, this.mSubscription);
            this.addWatchRecordingLocalActions(recording1);
        }
        else
        {
            Asserts.INTERNAL_log(2, new DynamicObject(
                new String[]{"className", "fileName", "methodName"},
                new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl", "VideoContentViewModelImpl.hx",
                    "addActionItems"},
                new String[]{"lineNumber"}, new double[]{1503}));
        }

        // The locators array is read by name at runtime. Nothing is added when the model or the
        // array is null. An empty array still calls addStreamingVideoLinksToMyShows, with false.
        if (this.mLocatorModel != null && (Array) Runtime.getField(this.mLocatorModel, "locators", true) != null)
        {
            this.addStreamingVideoLinksToMyShows(
                ((Array) Runtime.getField(this.mLocatorModel, "locators", true)).length > 0);
        }

        // The live TV action is added only when a live offer exists among the broadcast offers.
        Offer liveOffer = this.getLiveOfferFromBroadcastOffers();
        if (liveOffer != null)
        {
            this.mActionListModel.addAction(ActionType.LIVE_TV,
                this.createWatchOnTvLocalAction(ActionType.LIVE_TV,
                    liveOffer,
                    this.mWatchOnTvFlowListener,
                    this.mQueryId,
                    null, null));
        }

        // This must stay after addWatchFromCatchUpAction() above, because it checks whether
        // WATCH_FROM_CATCHUP was already added. Moving it earlier would offer both actions.
        this.addWatchNowVodAction();
    }

    public void addImpulsePpvActions(Offer ppvOffer)
    {
        // The PPV target offer must be present and carry both fields 375 and 486
        TrioObject ppvTargetOffer = this.mPpvTargetOffer;
        // Without a PPV target offer no impulse PPV action is added.
        if (ppvTargetOffer == null)
        {
            return;
        }
        // Each field is flagged in mHasCalled before its raw lookup in mFields. A missing field
        // ends the method with no PPV actions added.
        ppvTargetOffer.mHasCalled.set(375, Boolean.TRUE);
        if (ppvTargetOffer.mFields.get(375) == null)
        {
            return;
        }
        ppvTargetOffer.mHasCalled.set(486, Boolean.TRUE);
        if (ppvTargetOffer.mFields.get(486) == null)
        {
            return;
        }

        Device device = this.getDevice();
        // Recordability depends on the device, so without one no PPV action is added.
        if (device == null)
        {
            return;
        }

        // Rental and recordability decide the outcome. Not rented and recordable gives
        // rent-and-record. Not rented and not recordable gives rent only. Rented and recordable
        // gives record. Rented and not recordable adds nothing.
        boolean isRented = this.mIsRented;
        boolean canRecord = device.canRecord();

        if (!isRented)
        {
            if (!canRecord || !this.mIsPpvRecordable || this.mIsPpvCopyProtected)
            {
                // A missing offer id is passed on as null instead of being cast.
                Object ppvOfferId = ppvOffer.mFields.get(153);
                this.mActionListModel.addAction(ActionType.RENT_THIS_SHOW,
                    this.createRentThisShowAction(ActionType.RENT_THIS_SHOW,
                        this,
                        ppvOfferId != null ? ((Id) ppvOfferId) : null,
                        this.mPpvTargetOffer,
                        this.mImpulsePpvActionListener,
                        this));
            }
            else
            {
                this.addRentAndRecordAction(ppvOffer);
            }
        }
        else if (canRecord && this.mIsPpvRecordable && !this.mIsPpvCopyProtected)
        {
            this.addRecordAction(ppvOffer, (ITrioObject) this.mCollectionFields, this.mChannel);
        }
    }

    @Override
    public void addSubscribeAction(ActionType actionType, ITrioObject seed)
    {
        // A manual recording covers the current channel from now for 1800 seconds, that is 30
        // minutes. addActionIfNotExists keeps a second call from adding a duplicate.
        if (actionType == ActionType.START_MANUAL_RECORDING)
        {
            SingleTimeChannelSource singleTimeChannelSource = SingleTimeChannelSource.create(
                this.mChannel, 1800, TimeUtil.getNowTime());
            this.mActionListModel.addActionIfNotExists(ActionType.START_MANUAL_RECORDING,
                new ScheduleRecordingAction(
                    ActionType.START_MANUAL_RECORDING, true, this, singleTimeChannelSource, this.mScheduleFlowListener,
                    null, null, null, null, null));
        }
        else
        {
            super.addSubscribeAction(actionType, seed);
        }
    }

    /**
     * VOD playback is offered only when the item is VOD and no catch-up action was added, so the
     * two never appear together.
     */
    public void addWatchNowVodAction()
    {
        if (this.mIsVod && !this.mActionListModel.existsAction(ActionType.WATCH_FROM_CATCHUP))
        {
            this.mActionListModel
                .addAction(ActionType.WATCH_CDN_VOD_ON_DEVICE,
                    this.createWatchOnTvLocalAction(ActionType.WATCH_CDN_VOD_ON_DEVICE, this.mSeed,
                        this.mWatchOnTvFlowListener, this.mQueryId, null, null));
        }
    }

}
