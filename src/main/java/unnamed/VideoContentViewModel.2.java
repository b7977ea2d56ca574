package unnamed;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TimeRange;
import haxe.lang.Closure;
import haxe.root.Array;
import haxe.root.Date;

/**
 * View model for one piece of video content. It listens for action completion (ActionListener) and
 * serves as a ContentItemModel3. Its state is held in public fields, each of which the reflective
 * lookup below can also read by name.
 */
public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, ContentItemModel3 {
   /**
    * Every field declared from here down has a matching case in __hx_getField. A new field needs a
    * case there too; otherwise a by-name read skips this class and resolves in the superclass.
    */
   public ChannelItemModel mChannelItemModel;
   public IContentFields mContentFields;
   public IOfferFields mOfferFields;
   public String mTmsId;
   public String mInbandRatingData;
   public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;
   public Query mIpPpvInfoGetQuery;
   /**
    * This is the only double field. A by-name read returns it boxed as a Double, not as a Date
    * like the other time fields.
    */
   public double mRentalExpirationTime;
   /**
    * The boolean flags below are read by name as boxed Boolean values. Most also have an accessor
    * of the matching name, such as isRepeat for mIsRepeat, that is listed separately in the
    * lookup.
    */
   public boolean mIsRepeat;
   public boolean mIsThreeD;
   public boolean mIsUhd;
   public boolean mIsIpPpv;
   public boolean mIsIpVod;
   public boolean mIsPpvCopyProtected;
   public boolean mIsPpvRecordable;
   public boolean mIsInPast;
   public boolean mIsWatched;
   public boolean mIsNetworkBased;
   public boolean mIsUpNextAdult;
   public boolean mIsUpNextNew;
   public boolean mIsRecordingInProgress;
   public WatchTv4ArmData mWatchTv4ArmData;
   public boolean mHasCc;
   public AppLinkModelImpl mAdLinkModel;
   public BroadbandOffersModel mBroadbandOffersModel;
   public Query mRecordingQuery;
   public Query mExcitementRatingQuery;
   public Query mMetacriticRatingQuery;
   public ITrioObject mUpNextObject;
   /**
    * Every channel flag in this block is listed twice in the lookup: the raw field (for example
    * mIsChannelHd) and its accessor closure (isChannelHd). A name-based caller can get either the
    * stored value or a callable, depending on which spelling it uses.
    */
   public boolean mIsChannelReceived;
   public boolean mIsChannelEntitled;
   public boolean mIsChannelDigital;
   public boolean mIsChannelFavorite;
   public boolean mIsChannelDirectTune;
   public boolean mIsChannelRadio;
   public boolean mIsChannelHd;
   public boolean mIsChannelUhd;
   public boolean mIsChannelAdult;
   public boolean mIsChannelPreWatershed;
   /**
    * Channel identity is spread over several fields: number, service id, affiliate, partner
    * station id and two Ids. getChannelServiceId, getChannelAffiliate, getPartnerStationId,
    * getChannelStbChannelId and getChannelSourceType all appear in the lookup.
    */
   public ChannelNumber mChannelNum;
   public String mChannelServiceId;
   public String mChannelAffiliate;
   public String mPartnerStationId;
   public Id mStbChannelId;
   public Id mPartnerId;
   public String mChannelSourceType;
   public Id mRecordingId;
   public boolean mCanSkipClips;
   /**
    * This pairs with hasPurchaseWindowStart and getPurchaseWindowStart in the lookup. The
    * has-check suggests the field may be left unset.
    */
   public Date mPurchaseWindowStart;
   public PurchaseWindowDuration mPurchaseWindowDuration;
   public UpNextOfferModel mUpNextOfferModel;
   /**
    * This pairs with hasAvailableEndTime and getAvailableEndTime in the lookup. The has-check
    * suggests the field may be left unset.
    */
   public Date mAvailableEndTime;
   public Array<TimeRange> mBlackoutPeriods;
   public CloudRecordingInfoModel mCloudRecordingInfoModel;
   public GetFromModel mGetFromModel;
   public LocatorModel mLocatorModel;
   public PlayNextModel mPlayNextModel;
   public RecordingStateMonitor mRecordingStateMonitor;
   public SeasonPassInfoModel mSeasonPassInfoModel;
   public TitleModel mUpNextTitle;
   public ValidateModel mValidateModel;
   public String mVodAssetId;
   public String mVodContentSupplierPartnerId;
   public String mVodProviderId;

   // Reflective lookup used by the Haxe runtime: fields return their value, methods a bound closure;
   // unknown names fall through to the superclass.
   @Override
   public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      // Java throws NullPointerException when switching on a null String. A null field name
      // therefore fails here and never reaches the superclass fallback. Names are matched exactly
      // and case-sensitively, so "mtmsid" or "IsRepeat" match nothing here and go to the
      // superclass.
      switch(field) {
      case "addImpulsePpvActions":
         // Each method case creates a new Closure on every lookup, bound to this instance and
         // naming the method by string. Two lookups of the same name return different objects, so
         // identity comparison between them is always false. The string must equal the method name
         // exactly, or the closure names a method that does not exist.
         return new Closure(this, "addImpulsePpvActions");
      case "isRecording":
         return new Closure(this, "isRecording");
      case "adjustFirstAiredDate":
         return new Closure(this, "adjustFirstAiredDate");
      case "addActionItems":
         return new Closure(this, "addActionItems");
      case "getTrioChannel":
         return new Closure(this, "getTrioChannel");
      case "mWatchTv4ArmData":
         // Field cases return the value held at the moment of the lookup. A later assignment to
         // the field does not change what an earlier caller received. A field that is still unset
         // is returned as null, not as an error.
         return this.mWatchTv4ArmData;
      case "getRecordingBodyId":
         return new Closure(this, "getRecordingBodyId");
      case "getSessionChannel":
         return new Closure(this, "getSessionChannel");
      case "getUpNextTitle":
         return new Closure(this, "getUpNextTitle");
      case "getChannelItemModel":
         return new Closure(this, "getChannelItemModel");
      case "mInbandRatingData":
         return this.mInbandRatingData;
      case "isChannelFavorite":
         return new Closure(this, "isChannelFavorite");
      case "updateWithImpulsePpvOffer":
         return new Closure(this, "updateWithImpulsePpvOffer");
      case "createUpNextOfferModel":
         return new Closure(this, "createUpNextOfferModel");
      case "onSeasonPassInfoFetched":
         return new Closure(this, "onSeasonPassInfoFetched");
      case "getValidateModel":
         return new Closure(this, "getValidateModel");
      case "getChannelStationId":
         return new Closure(this, "getChannelStationId");
      case "mVodAssetId":
         return this.mVodAssetId;
      case "hasPlayNextModel":
         return new Closure(this, "hasPlayNextModel");
      case "getVodBlackoutEndTime":
         return new Closure(this, "getVodBlackoutEndTime");
      case "getVodContentSupplierPartnerId":
         return new Closure(this, "getVodContentSupplierPartnerId");
      case "mPlayNextModel":
         return this.mPlayNextModel;
      case "monitorInbandRating":
         return new Closure(this, "monitorInbandRating");
      case "createCloudRecordingInfoModel":
         return new Closure(this, "createCloudRecordingInfoModel");
      case "toString":
         // toString is resolved like any other method name. The caller receives a bound closure to
         // invoke, not the string itself.
         return new Closure(this, "toString");
      case "mSeasonPassInfoModel":
         return this.mSeasonPassInfoModel;
      case "mAdLinkModel":
         return this.mAdLinkModel;
      case "onUpNextInfoFetched":
         return new Closure(this, "onUpNextInfoFetched");
      case "extractRecordingId":
         return new Closure(this, "extractRecordingId");
      case "getWatchTv4ArmData":
         return new Closure(this, "getWatchTv4ArmData");
      case "mGetFromModel":
         return this.mGetFromModel;
      case "mIsWatched":
         // Primitive boolean fields are autoboxed here. The caller receives a Boolean object and
         // must unbox it to test it.
         return this.mIsWatched;
      case "processActionCompleted":
         return new Closure(this, "processActionCompleted");
      case "isSamePpvOffer":
         return new Closure(this, "isSamePpvOffer");
      case "isChannelHd":
         return new Closure(this, "isChannelHd");
      case "storeInRecentActivities":
         return new Closure(this, "storeInRecentActivities");
      case "getVodAssetId":
         return new Closure(this, "getVodAssetId");
      case "getActorsList":
         return new Closure(this, "getActorsList");
      case "canScheduleSingleRecordingForWatchLiveShow":
         return new Closure(this, "canScheduleSingleRecordingForWatchLiveShow");
      case "getCloudRecordingInfoFetcher":
         return new Closure(this, "getCloudRecordingInfoFetcher");
      case "createSeasonPassInfoModel":
         return new Closure(this, "createSeasonPassInfoModel");
      case "hasBookmarkPosition":
         return new Closure(this, "hasBookmarkPosition");
      case "mIsChannelUhd":
         return this.mIsChannelUhd;
      case "getImpulsePpvInfoFetcher":
         return new Closure(this, "getImpulsePpvInfoFetcher");
      case "mOfferFields":
         return this.mOfferFields;
      case "startRecordingStateMonitor":
         return new Closure(this, "startRecordingStateMonitor");
      case "getAvailableEndTime":
         return new Closure(this, "getAvailableEndTime");
      case "canMonitorRecordingState":
         return new Closure(this, "canMonitorRecordingState");
      case "getVodProviderId":
         return new Closure(this, "getVodProviderId");
      case "applyCollectionData":
         return new Closure(this, "applyCollectionData");
      case "mIsUpNextAdult":
         return this.mIsUpNextAdult;
      case "populateWithOffer":
         return new Closure(this, "populateWithOffer");
      case "updateWithMonitoringQueryResponse":
         return new Closure(this, "updateWithMonitoringQueryResponse");
      case "createLocatorModel":
         return new Closure(this, "createLocatorModel");
      case "mRentalExpirationTime":
         // Autoboxed to Double. A caller expecting an integer or a Date must convert it.
         return this.mRentalExpirationTime;
      case "clearData":
         return new Closure(this, "clearData");
      case "populateWithRecording":
         return new Closure(this, "populateWithRecording");
      case "mIsChannelReceived":
         return this.mIsChannelReceived;
      case "mImpulsePpvInfoModel":
         return this.mImpulsePpvInfoModel;
      case "mPurchaseWindowDuration":
         return this.mPurchaseWindowDuration;
      case "mBroadbandOffersModel":
         return this.mBroadbandOffersModel;
      case "mRecordingStateMonitor":
         return this.mRecordingStateMonitor;
      case "getTrioObject":
         return new Closure(this, "getTrioObject");
      case "mHasCc":
         return this.mHasCc;
      case "mIsUhd":
         return this.mIsUhd;
      case "mTmsId":
         return this.mTmsId;
      case "findImpulsePpvInfo":
         return new Closure(this, "findImpulsePpvInfo");
      case "getCollectionId":
         return new Closure(this, "getCollectionId");
      case "handleExcitementCriticRatingSearchResponse":
         return new Closure(this, "handleExcitementCriticRatingSearchResponse");
      case "populateWithWatchLiveShow":
         return new Closure(this, "populateWithWatchLiveShow");
      case "getPersistentIconLinkModel":
         return new Closure(this, "getPersistentIconLinkModel");
      case "getPlayNextArguments":
         return new Closure(this, "getPlayNextArguments");
      case "mExcitementRatingQuery":
         return this.mExcitementRatingQuery;
      case "getVodLocality":
         return new Closure(this, "getVodLocality");
      case "mIsRecordingInProgress":
         return this.mIsRecordingInProgress;
      case "getUpNextData":
         return new Closure(this, "getUpNextData");
      case "isSameChannel":
         return new Closure(this, "isSameChannel");
      case "getScheduledEndTime":
         return new Closure(this, "getScheduledEndTime");
      case "getChannelSourceType":
         return new Closure(this, "getChannelSourceType");
      case "isChannelAdult":
         return new Closure(this, "isChannelAdult");
      case "isChannelRadio":
         return new Closure(this, "isChannelRadio");
      case "isChannelEntitled":
         return new Closure(this, "isChannelEntitled");
      case "getRecordActionType":
         return new Closure(this, "getRecordActionType");
      case "isNetworkBased":
         return new Closure(this, "isNetworkBased");
      case "handleMetacriticRatingSearchResponse":
         return new Closure(this, "handleMetacriticRatingSearchResponse");
      case "getChannelLogoUrl":
         return new Closure(this, "getChannelLogoUrl");
      case "mIsChannelAdult":
         return this.mIsChannelAdult;
      case "mIsChannelRadio":
         return this.mIsChannelRadio;
      case "mLocatorModel":
         return this.mLocatorModel;
      case "hasPurchaseWindowStart":
         return new Closure(this, "hasPurchaseWindowStart");
      case "mIsNetworkBased":
         return this.mIsNetworkBased;
      case "mStbChannelId":
         return this.mStbChannelId;
      case "createExcitementRatingQueryQuestionAnswer":
         return new Closure(this, "createExcitementRatingQueryQuestionAnswer");
      case "isChannelDigital":
         return new Closure(this, "isChannelDigital");
      case "getChannelStbChannelId":
         return new Closure(this, "getChannelStbChannelId");
      case "hasClosedCaptions":
         return new Closure(this, "hasClosedCaptions");
      case "getPartnerStationId":
         return new Closure(this, "getPartnerStationId");
      case "getPpvConsumptionStatus":
         return new Closure(this, "getPpvConsumptionStatus");
      case "createContentSequencer":
         return new Closure(this, "createContentSequencer");
      case "isInPast":
         return new Closure(this, "isInPast");
      case "mChannelAffiliate":
         return this.mChannelAffiliate;
      case "getSocuOffer":
         return new Closure(this, "getSocuOffer");
      case "mCanSkipClips":
         return this.mCanSkipClips;
      case "getContentId":
         return new Closure(this, "getContentId");
      case "hasScheduledStartTime":
         return new Closure(this, "hasScheduledStartTime");
      case "findMetacriticRating":
         return new Closure(this, "findMetacriticRating");
      case "onCloudRecordingInfoFetched":
         return new Closure(this, "onCloudRecordingInfoFetched");
      case "createProgramContentViewModel":
         return new Closure(this, "createProgramContentViewModel");
      case "isRepeat":
         return new Closure(this, "isRepeat");
      case "mIsChannelPreWatershed":
         return this.mIsChannelPreWatershed;
      case "hasActualStartTime":
         return new Closure(this, "hasActualStartTime");
      case "isThreeD":
         return new Closure(this, "isThreeD");
      case "findAvailableRecordings":
         return new Closure(this, "findAvailableRecordings");
      case "getPlayNextModel":
         return new Closure(this, "getPlayNextModel");
      case "mIsUpNextNew":
         return this.mIsUpNextNew;
      case "createScreenArgumentModel":
         return new Closure(this, "createScreenArgumentModel");
      case "setUpNextData":
         return new Closure(this, "setUpNextData");
      case "getRentalExpirationTime":
         return new Closure(this, "getRentalExpirationTime");
      case "getClipMetadataId":
         return new Closure(this, "getClipMetadataId");
      case "mRecordingId":
         // Id-typed fields are returned as the same reference the model holds. A caller that
         // mutates the result through its own API affects this model's state.
         return this.mRecordingId;
      case "mPurchaseWindowStart":
         return this.mPurchaseWindowStart;
      case "mRecordingQuery":
         return this.mRecordingQuery;
      case "setCanBePlayedOnDevice":
         return new Closure(this, "setCanBePlayedOnDevice");
      case "getChannelServiceId":
         return new Closure(this, "getChannelServiceId");
      case "mIsChannelDigital":
         return this.mIsChannelDigital;
      case "getLinearEntitlement":
         return new Closure(this, "getLinearEntitlement");
      case "onBroadbandOffersFetched":
         return new Closure(this, "onBroadbandOffersFetched");
      case "onImpulsePpvInfoFetched":
         return new Closure(this, "onImpulsePpvInfoFetched");
      case "getCollectionType":
         return new Closure(this, "getCollectionType");
      case "isUhd":
         return new Closure(this, "isUhd");
      case "mChannelItemModel":
         return this.mChannelItemModel;
      case "start":
         return new Closure(this, "start");
      case "mIsInPast":
         return this.mIsInPast;
      case "mCloudRecordingInfoModel":
         return this.mCloudRecordingInfoModel;
      case "mUpNextOfferModel":
         return this.mUpNextOfferModel;
      case "getScreenFormatIndex":
         return new Closure(this, "getScreenFormatIndex");
      case "markWatched":
         return new Closure(this, "markWatched");
      case "adjustFirstAiredDateByWatchLiveShow":
         return new Closure(this, "adjustFirstAiredDateByWatchLiveShow");
      case "isChannelUhd":
         return new Closure(this, "isChannelUhd");
      case "mPartnerId":
         return this.mPartnerId;
      case "mBlackoutPeriods":
         // The blackout list is returned as the Array reference itself. Changes the caller makes
         // to it are seen by this model.
         return this.mBlackoutPeriods;
      case "getBodyId":
         return new Closure(this, "getBodyId");
      case "getProgramStartTime":
         return new Closure(this, "getProgramStartTime");
      case "getBroadbandOffersFetcher":
         return new Closure(this, "getBroadbandOffersFetcher");
      case "mIsRepeat":
         return this.mIsRepeat;
      case "isRecordingInProgress":
         return new Closure(this, "isRecordingInProgress");
      case "mChannelSourceType":
         return this.mChannelSourceType;
      case "hasAvailableEndTime":
         return new Closure(this, "hasAvailableEndTime");
      case "mIsIpPpv":
         return this.mIsIpPpv;
      case "mIsIpVod":
         return this.mIsIpVod;
      case "mIsThreeD":
         return this.mIsThreeD;
      case "isChannelReceived":
         return new Closure(this, "isChannelReceived");
      case "getOverlayAdLinkModel":
         return new Closure(this, "getOverlayAdLinkModel");
      case "getPauseAdLinkModel":
         return new Closure(this, "getPauseAdLinkModel");
      case "canScheduleSingleRecording":
         return new Closure(this, "canScheduleSingleRecording");
      case "setValidateModel":
         return new Closure(this, "setValidateModel");
      case "isWatched":
         return new Closure(this, "isWatched");
      case "getNextEpisodeScreenArgumentModel":
         return new Closure(this, "getNextEpisodeScreenArgumentModel");
      case "getImpulsePpvInfoModel":
         return new Closure(this, "getImpulsePpvInfoModel");
      case "mIsChannelFavorite":
         return this.mIsChannelFavorite;
      case "applyContentData":
         return new Closure(this, "applyContentData");
      // populate, start, refresh, clearData and destroy are exposed as closures like any other
      // method. Reflective code can drive the model's lifecycle by name, and any ordering rules
      // among them are not enforced here.
      case "populate":
         return new Closure(this, "populate");
      case "mValidateModel":
         return this.mValidateModel;
      case "addWatchNowVodAction":
         return new Closure(this, "addWatchNowVodAction");
      case "getRecordingId":
         return new Closure(this, "getRecordingId");
      case "logAnalytics":
         return new Closure(this, "logAnalytics");
      case "mAvailableEndTime":
         return this.mAvailableEndTime;
      case "getSeasonPassInfoFetcher":
         return new Closure(this, "getSeasonPassInfoFetcher");
      case "mContentFields":
         return this.mContentFields;
      case "getAutoLaunchAppLinkModel":
         return new Closure(this, "getAutoLaunchAppLinkModel");
      case "hasScheduledEndTime":
         return new Closure(this, "hasScheduledEndTime");
      case "getLiveRecording":
         return new Closure(this, "getLiveRecording");
      case "getVideoPlaybackModel":
         return new Closure(this, "getVideoPlaybackModel");
      case "refreshActionList":
         return new Closure(this, "refreshActionList");
      case "isChannelPreWatershed":
         return new Closure(this, "isChannelPreWatershed");
      case "getProviderInfoModel":
         return new Closure(this, "getProviderInfoModel");
      case "mMetacriticRatingQuery":
         return this.mMetacriticRatingQuery;
      case "refresh":
         return new Closure(this, "refresh");
      case "mIsChannelDirectTune":
         return this.mIsChannelDirectTune;
      case "getPartnerSourceLogoUrl":
         return new Closure(this, "getPartnerSourceLogoUrl");
      case "getContentImageModel":
         return new Closure(this, "getContentImageModel");
      case "mIsChannelHd":
         return this.mIsChannelHd;
      case "findCriticRating":
         return new Closure(this, "findCriticRating");
      case "getScheduledStartTime":
         return new Closure(this, "getScheduledStartTime");
      case "createActionListModel":
         return new Closure(this, "createActionListModel");
      case "mIsPpvRecordable":
         return this.mIsPpvRecordable;
      case "isUpNextNew":
         return new Closure(this, "isUpNextNew");
      case "mVodProviderId":
         return this.mVodProviderId;
      case "canSkipClips":
         return new Closure(this, "canSkipClips");
      case "applyChannelData":
         return new Closure(this, "applyChannelData");
      case "processRecordingAvailabilityInfo":
         return new Closure(this, "processRecordingAvailabilityInfo");
      case "getActualStartTime":
         return new Closure(this, "getActualStartTime");
      case "actionPassed":
         return new Closure(this, "actionPassed");
      case "mUpNextTitle":
         return this.mUpNextTitle;
      case "canScheduleOnePass":
         return new Closure(this, "canScheduleOnePass");
      case "isUpNextAdult":
         return new Closure(this, "isUpNextAdult");
      case "getBoundAppLinkModel":
         return new Closure(this, "getBoundAppLinkModel");
      case "mPartnerStationId":
         return this.mPartnerStationId;
      case "getPurchaseWindowDuration":
         return new Closure(this, "getPurchaseWindowDuration");
      case "isChannelDirectTune":
         return new Closure(this, "isChannelDirectTune");
      case "getUpNextInfoFetcher":
         return new Closure(this, "getUpNextInfoFetcher");
      case "destroy":
         return new Closure(this, "destroy");
      case "startNextEpisodeSearch":
         return new Closure(this, "startNextEpisodeSearch");
      case "handleImpulsePpvResponse":
         return new Closure(this, "handleImpulsePpvResponse");
      case "mUpNextObject":
         return this.mUpNextObject;
      case "getGetFromModel":
         return new Closure(this, "getGetFromModel");
      case "getChannelAffiliate":
         return new Closure(this, "getChannelAffiliate");
      case "createBroadbandOffersModel":
         return new Closure(this, "createBroadbandOffersModel");
      case "getProgramEndTime":
         return new Closure(this, "getProgramEndTime");
      case "mChannelNum":
         return this.mChannelNum;
      case "getPurchaseWindowStart":
         return new Closure(this, "getPurchaseWindowStart");
      case "mIsChannelEntitled":
         return this.mIsChannelEntitled;
      case "mVodContentSupplierPartnerId":
         return this.mVodContentSupplierPartnerId;
      case "refreshChannelOptions":
         return new Closure(this, "refreshChannelOptions");
      case "getVodOfferId":
         return new Closure(this, "getVodOfferId");
      case "getLocatorFetcher":
         return new Closure(this, "getLocatorFetcher");
      case "handleRecordingSearchResponse":
         return new Closure(this, "handleRecordingSearchResponse");
      case "notifyModelReady":
         return new Closure(this, "notifyModelReady");
      case "isChannelBlocked":
         return new Closure(this, "isChannelBlocked");
      case "getTmsId":
         return new Closure(this, "getTmsId");
      case "mIsPpvCopyProtected":
         return this.mIsPpvCopyProtected;
      case "isIpVod":
         return new Closure(this, "isIpVod");
      case "mChannelServiceId":
         return this.mChannelServiceId;
      case "mIpPpvInfoGetQuery":
         return this.mIpPpvInfoGetQuery;
      case "createMetacriticRatingQueryQuestionAnswer":
         return new Closure(this, "createMetacriticRatingQueryQuestionAnswer");
      case "createViewWhat":
         return new Closure(this, "createViewWhat");
      case "applyOfferData":
         return new Closure(this, "applyOfferData");
      case "addSubscribeAction":
         return new Closure(this, "addSubscribeAction");
      case "hasProgramStartTime":
         return new Closure(this, "hasProgramStartTime");
      // Anything not listed above falls through to the superclass. That includes members this
      // class inherits but does not override, and any member added later without a case.
      default:
         break;
      }
      // throwErrors, isCheck and handleProperties are used only by the superclass lookup. For
      // every name matched above they have no effect: the value or closure is returned whatever
      // they are set to.
      return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
   }
}
