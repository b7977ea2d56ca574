package unnamed;
import com.torvatro.core.trio.ButtonType;
import com.torvatro.core.trio.ClipMetadata;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.CollectionTypeUtils;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.IRecordingFields;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ImageType;
import com.torvatro.core.trio.LinearEntitlement;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.ScreenFormatUtils;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.UiLaunchPointUtils;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.payperview.PpvConsumptionStatus;
import com.torvatro.uimodels.model.payperview.PpvType;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, IVideoContentViewModel {
    public boolean mIsIpPpv;
    public Id mPartnerId;
    public String mPartnerStationId;
    public Id mRecordingId;
    public GetFromModel mGetFromModel;
    public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;
    public IOfferFields mOfferFields;

    public LocatorModel mLocatorModel;
    public QueryMinderControl mCloudRecordingInfoModel;
    public PlayNextModel mPlayNextModel;
    public AppLinkModelImpl mAdLinkModel;
    public Date mPurchaseWindowStart;
    public PurchaseWindowDuration mPurchaseWindowDuration;
    public double mRentalExpirationTime;

    public String mVodAssetId;
    public String mVodProviderId;

    public IContentFields mContentFields;

    public String getCollectionType() {
        // Converts the enum index to its wire number and then to its name. An unset type gives an
        // empty string, not null.
        if (mCollectionType != null) {
            final var typeIndex = Type.enumIndex(mCollectionType);
            final var typeNumber = TrioHelpers.enumNumberFromIndex(typeIndex, CollectionTypeUtils.gNumbers);
            return TrioHelpers.enumNameFromNumber(typeNumber, CollectionTypeUtils.gNumberToName);
        }
        return "";
    }

    public Recording getLiveRecording() {
        return this.mRecordingInProgress;
    }

    public LinearEntitlement getLinearEntitlement() {
        // Only Offer seeds carry a linear entitlement, read from field 990. Any other seed gives
        // null.
        final Offer offer = (this.mSeed instanceof Offer) ? ((Offer)this.mSeed) : null;
        if (offer == null) {
            return null;
        }
        final var object = offer.mFields.get(990);
        return (object != null) ? ((LinearEntitlement)object) : null;
    }

    public String getContentId() {
        final Id contentId;
        if (this.mSeed instanceof WatchLiveShow) {
            final var object = (WatchLiveShow)this.mSeed;
            // Every field read is preceded by an audit call that passes whether the field appears
            // in mHasCalled and in mFields.
            object.mDescriptor.auditGetValue(25, object.mHasCalled.exists(25), object.mFields.exists(25));
            contentId = (Id)object.mFields.get(25);
        } else {
            if (!this.mContentFields.hasContentId()) {
                return null;
            }
            contentId = this.mContentFields.get_contentId();
        }
        return contentId.toString();
    }

    public String getCollectionId() {
        final Id collectionId;
        if (this.mSeed instanceof WatchLiveShow) {
            final var object = (WatchLiveShow)this.mSeed;
            object.mDescriptor.auditGetValue(238, object.mHasCalled.exists(238), object.mFields.exists(238));
            collectionId = (Id)object.mFields.get(238);
        } else  {
            if (!this.mCollectionFields.hasCollectionId()) {
                return null;
            }
            collectionId = this.mCollectionFields.get_collectionId();
        }
        return collectionId.toString();
    }

    public ContentImageModel getContentImageModel(final int n, final int n2) {
        boolean b = true;
        if (this.mSeed instanceof Offer) {
            // The last flag is false for movies and sports events. Recordings pass the sports flag
            // separately.
            return ImageInfoFactory.createImageInfoFromOffer((Offer)this.mSeed, n, n2, false, (this.isMovie() || this.mIsSportsEvent) ? false : b);
        }
        if (this.mSeed instanceof WatchLiveShow) {
            return ImageInfoFactory.createImageInfoFromWatchLiveShow((WatchLiveShow)this.mSeed, n, n2, false, !this.isMovie());
        }
        if (this.mSeed instanceof Recording) {
            return ImageInfoFactory.createImageInfoFromRecording((Recording)this.mSeed, n, n2, false, !this.isMovie(), this.mIsSportsEvent);
        }
        return null;
    }

    public ImpulsePpvInfoModelInterface getCloudRecordingInfoFetcher() {
        final var device = this.getDevice();
        if (device == null) return null;

        // The model is built once, and only when the device has a cloud scheduler, the seed is an
        // Offer with a content id or a WatchLiveShow, and the channel is absent or recordable.
        // After that it is returned even if these no longer hold.
        if ((this.mCloudRecordingInfoModel == null) && (device.hasCloudScheduler()) &&
                ((this.mSeed instanceof Offer) && (this.mContentFields.hasContentId()) || (this.mSeed instanceof WatchLiveShow)) &&
                ((this.getChannelItemModel() == null) || (this.getChannelItemModel().isRecordable()))) {

            final Id contentId;
            if (this.mSeed instanceof WatchLiveShow) {
                final var object = (WatchLiveShow) this.mSeed;
                object.mDescriptor.auditGetValue(25, object.mHasCalled.exists(25), object.mFields.exists(25));
                contentId = (Id) object.mFields.get(25);
            } else {
                contentId = this.mContentFields.get_contentId();
            }
            // onCloudRecordingInfoFetched is called back when the cloud recording info arrives.
            this.mCloudRecordingInfoModel = this.createCloudRecordingInfoModel(contentId, new Closure(this, "onCloudRecordingInfoFetched"));
        }
        return this.mCloudRecordingInfoModel;
    }

    @Override
    public Id getClipMetadataId() {
        if (!(this.mSeed instanceof Recording)) return null;

        final var recording = (Recording)this.mSeed;
        recording.mDescriptor.auditGetValue(634, recording.mHasCalled.exists(634), recording.mFields.exists(634));
        // Only the first clip metadata entry is used. An empty list gives null.
        if (((Array)recording.mFields.get(634)).length > 0) {
            recording.mDescriptor.auditGetValue(634, recording.mHasCalled.exists(634), recording.mFields.exists(634));
            final var clipMetadata = (ClipMetadata)((Array)recording.mFields.get(634)).__get(0);
            clipMetadata.mDescriptor.auditGetValue(1053, clipMetadata.mHasCalled.exists(1053), clipMetadata.mFields.exists(1053));
            return (Id)clipMetadata.mFields.get(1053);
        }

        return null;
    }

    public AppLinkModel getOverlayAdLinkModel() {
        // Once built, this model is returned as is, even if the station, content or collection
        // changes later.
        if (this.mAdLinkModel != null) return this.mAdLinkModel;
        if (mStationId != null) {
            final var uiElementSearch = AppLinkSearchFactory.createPauseAdSearch(this.getBodyId(), mStationId,
                    this.mContentFields.getContentIdOrDefault(null),
                    this.mCollectionFields.getCollectionIdOrDefault(null),
                    this.mCollectionFields.get_category(), 1);

            // Display area and button type are set on the search before it is wrapped. Each field
            // is audited and then set.
            final UiDisplayArea displayArea = UiDisplayArea.DELETE_DIALOG_OVERLAY_GOLD_STAR;
            uiElementSearch.mDescriptor.auditSetValue(748, displayArea);
            uiElementSearch.mFields.set(748, displayArea);
            final ButtonType buttonType = ButtonType.SIMPLE_ROTATING_AD;
            uiElementSearch.mDescriptor.auditSetValue(745, buttonType);
            uiElementSearch.mFields.set(745, buttonType);
            this.mAdLinkModel = new AppLinkModelImpl(uiElementSearch, null);
        }
        else {
            // no station id
            return null;
        }
        return this.mAdLinkModel;
    }

    public AppLinkModel getPauseAdLinkModel(final int n) {
        UiElementSearch uiElementSearch;
        // Pause-ad searches are not cached; every call builds a new one. The VOD path needs
        // mSeedOfferId to be set.
        if (this.mIsVod) {
            uiElementSearch = AppLinkSearchFactory.createVodPauseAdSearch(this.getBodyId(), mVodProviderId, mVodAssetId, mSeedOfferId.toString(), n);
        } else {
            if (mStationId != null) {
                uiElementSearch = AppLinkSearchFactory.createPauseAdSearch(this.getBodyId(), mStationId, mContentFields.getContentIdOrDefault(null),
                        this.mCollectionFields.getCollectionIdOrDefault(null), mCollectionFields.get_category(), n);
            } else {
                uiElementSearch = null;
            }
        }

        boolean noResults = (uiElementSearch == null);
        if (!noResults) {
            uiElementSearch.mDescriptor.auditGetValue(508, uiElementSearch.mHasCalled.exists(508), uiElementSearch.mFields.exists(508));
            noResults = ((Array)uiElementSearch.mFields.get(508)).length == 0;
        }
        if (noResults) {
            // A missing search, or one with an empty list in field 508, gives no link model
            return null;
        }
        return new AppLinkModelImpl(uiElementSearch, null);
    }

    public AppLinkModel getPersistentIconLinkModel() {
        // Without a station id there is no persistent icon search.
        if (mStationId == null) {
            return null;
        }
        final var uiElementSearch = AppLinkSearchFactory.createPersistentIconSearch(this.getBodyId(), mStationId);
        return new AppLinkModelImpl(uiElementSearch, null);
    }

    public int getScreenFormatIndex() {
        if (this.mOfferFields != null && this.mOfferFields.hasScreenFormat()) {
            // Returns the enum's wire number, not its index, or -1 when there are no offer fields
            // or no screen format.
            return TrioHelpers.enumNumberFromIndex(Type.enumIndex(this.mOfferFields.get_screenFormat()), ScreenFormatUtils.gNumbers);
        }
        return -1;
    }

    public double getRentalExpirationTime() {
        return mRentalExpirationTime;
    }

    public double getProgramEndTime() {
        final Date endTime = this.mEndTime;
        if (endTime != null) {
            // The local calendar is filled lazily from the UTC calendar. The result is epoch
            // milliseconds as a double, for example 1.7e12, and 0.0 means no time is set.
            if (endTime.calendar == null) {
                (endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
        }
        return 0.0;
    }

    public double getScheduledEndTime() {
        final Date scheduledEndTime = this.mScheduledEndTime;
        if (scheduledEndTime != null) {
            if (scheduledEndTime.calendar == null) {
                (scheduledEndTime.calendar = new GregorianCalendar()).setTimeInMillis(scheduledEndTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(scheduledEndTime.calendar.getTimeInMillis());
        }
        return 0.0;
    }

    public double getProgramStartTime() {
        final Date startTime = this.mStartTime;
        if (startTime != null) {
            if (startTime.calendar == null) {
                (startTime.calendar = new GregorianCalendar()).setTimeInMillis(startTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(startTime.calendar.getTimeInMillis());
        }
        return 0.0;
    }

    public double getScheduledStartTime() {
        final Date scheduledStartTime = this.mScheduledStartTime;
        if (scheduledStartTime != null) {
            if (scheduledStartTime.calendar == null) {
                (scheduledStartTime.calendar = new GregorianCalendar()).setTimeInMillis(scheduledStartTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(scheduledStartTime.calendar.getTimeInMillis());
        }
        return 0.0;
    }

    public double getPurchaseWindowStart() {
        final Date purchaseWindowStart = this.mPurchaseWindowStart;
        if (purchaseWindowStart != null) {
            if (purchaseWindowStart.calendar == null) {
                (purchaseWindowStart.calendar = new GregorianCalendar()).setTimeInMillis(purchaseWindowStart.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(purchaseWindowStart.calendar.getTimeInMillis());
        }
        return 0.0;
    }

    public Duration getPurchaseWindowDuration() {
        // Always returns a wrapper, even when no purchase window duration is set.
        return new DurationWrapper(this.mPurchaseWindowDuration);
    }

    @Override
    public ImpulsePpvInfoModelInterface getImpulsePpvInfoFetcher() {
        // IP PPV never gets an impulse model. The target offer is recorded before the model is
        // built, and the model is built only once.
        if ((this.mImpulsePpvInfoModel == null) && (!this.mIsIpPpv)) {
            if (this.mSeed instanceof Offer) {
                final var offerFields = (Offer)this.mSeed;
                if (PpvSupport.isWatchOfferSupported(offerFields)) {
                    this.mPpvTargetOffer = offerFields;
                    this.mImpulsePpvInfoModel = this.getImpulsePpvInfoModel((Offer)this.mSeed, new Closure(this, "onImpulsePpvInfoFetched"));
                }
            }
        }
        return this.mImpulsePpvInfoModel;
    }

    public ImpulsePpvInfoModelImpl getImpulsePpvInfoModel(final Offer offer, final Function function) {
        return new ImpulsePpvInfoModelImpl(offer, function);
    }

    public ImpulsePpvInfoModelInterface getLocatorFetcher() {
        // Impulse and data-error PPV never get a locator, even if a locator model was built before
        // the PPV type changed.
        if ((this.mPpvType == PpvType.IMPULSE) || (this.mPpvType == PpvType.DATA_ERROR)) {
            return null;
        }
        if (this.mLocatorModel != null) {
            return this.mLocatorModel;
        }

        Id contentId;
        Id collectionId;
        if (this.mSeed instanceof WatchLiveShow) {
            final var object = (WatchLiveShow)this.mSeed;
            object.mDescriptor.auditGetValue(25, object.mHasCalled.exists(25), object.mFields.exists(25));
            contentId = (Id)object.mFields.get(25);
            object.mDescriptor.auditGetValue(238, object.mHasCalled.exists(238), object.mFields.exists(238));
            collectionId = (Id)object.mFields.get(238);
        } else {
            contentId = this.mContentFields.getContentIdOrDefault(null);
            collectionId = this.mCollectionFields.getCollectionIdOrDefault(null);
        }
        // Movies and specials without a content id fall back to the collection id
        if ((contentId == null) && (this.mIsMovie || this.mIsSpecial)) {
            contentId = collectionId;
        }

        // With no usable id the model stays null, so a later call tries again. Once built, the
        // same model is returned and refreshActionList is its callback.
        if (contentId != null) {
            this.mLocatorModel = this.createLocatorModel(contentId, new Closure(this, "refreshActionList"));
        }

        return this.mLocatorModel;
    }

    @Override
    public ProviderInfoModel getProviderInfoModel() {
        final var device = this.getDevice();
        if (device == null) return null;

        // A provider model is returned only when the device holds partner info for mPartnerId.
        if ((this.mPartnerId != null) && device.getPartnerInfo(this.mPartnerId, null) != null) {
            return new ProviderInfoModelImpl(this.mPartnerId, null, device);
        }
        return null;

    }

    public String getPartnerSourceLogoUrl(final int width, final int height) {
        if (this.mPartnerId == null) return null;

        final var device = this.getDevice();
        if (device == null) return null;

        // The logo URL is field 420 of the partner's source-logo image for the given size. It is
        // null when the partner info or the image is missing.
        final PartnerInfo partnerInfo = device.getPartnerInfo(mPartnerId, null);
        final var partnerInfoImage = (partnerInfo != null) ? AssetUtils.getImageFromPartnerInfoByImageType(partnerInfo, width, height, ImageType.PARTNER_SOURCE_LOGO, null) : null;
        if (partnerInfoImage == null) {
            return null;
        }
        partnerInfoImage.mDescriptor.auditGetValue(420, partnerInfoImage.mHasCalled.exists(420), partnerInfoImage.mFields.exists(420));
        return haxe.lang.Runtime.toString(partnerInfoImage.mFields.get(420));
    }

    public String getPartnerStationId() {
        return this.mPartnerStationId;
    }

    public String getRecordingBodyId() {
        // Only seeds that carry recording fields have a body id. A recording without one is logged
        // at level 0 and gives null.
        final var recordingFields = (IRecordingFields) ((this.mSeed instanceof IRecordingFields) ? this.mSeed : null);
        if (recordingFields == null) {
            return null;
        }
        if (recordingFields.get_bodyId() != null) {
            return recordingFields.get_bodyId().toString();
        }
        Asserts.INTERNAL_log(0,
                new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl", "VideoContentViewModelImpl.hx", "getRecordingBodyId"},
                        new String[]{"lineNumber"}, new double[]{872.0}));
        return null;
    }

    public String getRecordingId() {
        return (this.mRecordingId != null) ? this.mRecordingId.toString() : null;
    }

    public ScreenArgumentModel getNextEpisodeScreenArgumentModel() {
        return null;
    }

    @Override
    public ActionType getRecordActionType(final boolean b, final boolean b2, final boolean b3, final CollectionType collectionType) {
        // When b2 is false the answer is always a manual recording, whatever the other arguments
        // are.
        return b2 ? super.getRecordActionType(b, b2, b3, collectionType) : ActionType.START_MANUAL_RECORDING;
    }

    public PlayNextModelApi getPlayNextModel() {
        this.getPlayNextArguments();
        // The arguments are refreshed first so this comparison sees the current ones. A model
        // built for different arguments is destroyed before a replacement is made, so at most one
        // play-next model is alive.
        if ((this.mPlayNextModel != null) && (!this.mPlayNextModel.getPlayNextArguments().isEqual(this.mPlayNextArguments))) {
            if (this.mPlayNextModel != null) {
                this.mPlayNextModel.destroy();
                this.mPlayNextModel = null;
            }
        }

        if ((this.mPlayNextModel == null) && (this.mPlayNextArguments != null)) {
            this.mPlayNextModel = new PlayNextModel(mContentFields, this.mPlayNextArguments);
            final var className = Type.getClassName(Type.getClass(this));
            // Logs only the simple class name, so "a.b.VideoContentViewModel" logs as
            // "VideoContentViewModel". With no dot, lastIndexOf gives -1 and the whole name is
            // kept.
            final var substr = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, substr, "PlayNextModel CREATED");
        }
        return mPlayNextModel;
    }

    public CollectionActivityParams getPlayNextArguments() {
        // The arguments are read from the cached screen argument model only while unset. Once set
        // they are never re-read. If that model is not a PlayNextArgumentModel this returns null
        // and tries again on the next call.
        if (this.mPlayNextArguments == null) {
            final var screenArgumentModel = this.getVideoPlaybackModel().getCachedScreenArgumentModel();
            PlayNextArgumentModel playNextArgumentModel;
            if (screenArgumentModel instanceof PlayNextArgumentModel) {
                playNextArgumentModel = (PlayNextArgumentModel)screenArgumentModel;
            } else {
                playNextArgumentModel = null;
            }
            if (playNextArgumentModel != null) {
                this.mPlayNextArguments = playNextArgumentModel.getPlayNextArguments();
                new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
            }
        }
        return mPlayNextArguments;
    }

    public GetFromModelApi getGetFromModel(final ModelHost modelHost) {
        // Built once; the modelHost passed to later calls is ignored. The feature area is the name
        // of launch point index 9.
        if (this.mGetFromModel == null) {
            (this.mGetFromModel = new GetFromModel(this.mAvailableBroadbandOffers, this, false, modelHost, null, null)).setApplicationFeatureArea(TrioHelpers.enumNameFromNumber(TrioHelpers.enumNumberFromIndex(9, UiLaunchPointUtils.gNumbers), UiLaunchPointUtils.gNumberToName));
        }
        return mGetFromModel;
    }

    public PpvConsumptionStatus getPpvConsumptionStatus() {
        // Checks run in this order: PPV disabled, then not rented (impulse purchase before
        // watch-only), then rented and watchable. Any other case is a type mismatch.
        if (!PpvSupport.isPpvEnabled()) {
            return PpvConsumptionStatus.PPV_UNSUPPORTED;
        }
        if (!this.getIsRented()) {
            if (PpvSupport.isImpulsePurchaseSupported(this.getChannelItemModel())) {
                return PpvConsumptionStatus.IMPULSE_PURCHASE_AND_WATCH_SUPPORTED;
            }
            if (PpvSupport.isWatchSupported(this.getChannelItemModel())) {
                return PpvConsumptionStatus.PURCHASE_ON_DEVICE_UNSUPPORTED;
            }
            return PpvConsumptionStatus.PPV_TYPE_MISMATCH;
        } else if (PpvSupport.isWatchSupported(this.getChannelItemModel())) {
            return PpvConsumptionStatus.WATCH_ENABLED;
        } else {
            return PpvConsumptionStatus.PPV_TYPE_MISMATCH;
        }
    }
}
