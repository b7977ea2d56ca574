/*
 * Turns one trio seed (an Offer, a Recording or a WatchLiveShow) into the state a video screen
 * shows. The populate methods copy seed, offer, content, collection and channel values into public
 * fields, then start() launches background searches for recordings, IP pay-per-view info and
 * critic ratings. Each search reports back through a handler that merges the result, destroys its
 * query and calls notifyModelReady, which tells listeners only once both the recording search and
 * the IP PPV lookup are finished. Handlers that change what the user can do call
 * refreshActionList, which throws the action list away and rebuilds it from the current fields
 * through addActionItems. Completed actions arrive through actionPassed and processActionCompleted
 * and mostly end in refresh(), which drops cached fetchers and per-seed results and runs start()
 * again; the name-based dispatch methods expose all of this to the haxe runtime.
 */
package unnamed;
import com.torvatro.core.ds.DatesPrecision;
import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ButtonType;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelIdentifier;
import com.torvatro.core.trio.ChannelNetworkInfoDirectTuneUiDestinationId;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelServiceTheme;
import com.torvatro.core.trio.ChannelSourceType;
import com.torvatro.core.trio.ChannelSourceTypeUtils;
import com.torvatro.core.trio.ClipMetadata;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.CollectionTypeUtils;
import com.torvatro.core.trio.CriticRatingList;
import com.torvatro.core.trio.Currency;
import com.torvatro.core.trio.EditorialCriticRatingSearch;
import com.torvatro.core.trio.Entitlement;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.IRecordingFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ImageType;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.trio.IpVodTransport;
import com.torvatro.core.trio.IptvVodTransport;
import com.torvatro.core.trio.LinearEntitlement;
import com.torvatro.core.trio.LinearEntitlementType;
import com.torvatro.core.trio.LocksLimitsRating;
import com.torvatro.core.trio.Mix;
import com.torvatro.core.trio.MpaaRating;
import com.torvatro.core.trio.MyShowsItem;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferTransportType;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.RecentActivityItemStore;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.ScreenFormatUtils;
import com.torvatro.core.trio.SingleTimeChannelSource;
import com.torvatro.core.trio.SubscriptionList;
import com.torvatro.core.trio.TimeRange;
import com.torvatro.core.trio.Transport;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TvRating;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.UiLaunchPointUtils;
import com.torvatro.core.trio.VideoResolution;
import com.torvatro.core.trio.ViewBroadcast;
import com.torvatro.core.trio.ViewOnDemand;
import com.torvatro.core.trio.ViewWhat;
import com.torvatro.core.trio.VodTransport;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.trio.WhatsOn;
import com.torvatro.core.trio.WhatsOnList;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.payperview.PpvConsumptionStatus;
import com.torvatro.uimodels.model.payperview.PpvType;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.StringBuf;
import haxe.root.Type;
import java.util.GregorianCalendar;

/**
 * View model for one video content item, built from a trio object. Most of its state lives in
 * public fields read and written outside this file.
 *
 * View model for one piece of video content. It listens for action completion (ActionListener) and
 * serves as a ContentItemModel3. Its state is held in public fields, each of which the reflective
 * lookup below can also read by name.
 *
 * The dispatcher below covers this class's own members by name, and any name it does not recognize
 * is passed on to AbstractContentViewModel.
 *
 * View model for one video item. It builds its action list from the seed, which may be an Offer, a
 * WatchLiveShow or a Recording, and it reacts to completed actions through actionPassed.
 *
 * View model for one video item (live, recorded or VOD). Several fetchers and data objects are
 * built on first request and then cached in fields.
 */
// Trio fields are read the way the generated accessors do it: the read is audited, then the value is fetched.
public class VideoContentViewModel extends AbstractContentViewModel
	implements ActionListener, MonitorQueryListener, RecordingStateMonitorListener, ContentItemModel3 {

    /**
     * Set by applyOfferData from PartnerUtils.getVideoProviderPartnerId and reset to null for
     * WatchLiveShow seeds. getProviderInfoModel and getPartnerSourceLogoUrl return null while it
     * is unset, and createViewWhat copies it into field 39 of a ViewOnDemand.
     */
    public Id mPartnerId;

    /**
     * Non-null only for Recording seeds, read from field 218 in populateWithRecording; the other
     * two populate paths reset it to null. isRecording() is just a null test on it, and
     * createScreenArgumentModel picks a recording argument model first whenever it is set.
     */
    public Id mRecordingId;

    /**
     * Only VOD offers set this, through RentalExpiry in populateWithOffer. It is the one double
     * field here, so __hx_getField_f and __hx_setField_f handle it as a special case.
     */
    public double mRentalExpirationTime;

    /**
     * At most one monitor is alive at a time: startRecordingStateMonitor destroys the previous one
     * before creating another, and refresh and destroy both release it.
     */
    public RecordingStateMonitor mRecordingStateMonitor;

    /**
     * Taken from channel field 201 by applyChannelData and cleared when an offer has no channel.
     * isSameChannel compares this id first whenever both sides have one.
     */
    public Id mStbChannelId;


	/* given */
    public IOfferFields mOfferFields;

    /**
     * Built only by setUpNextData. While it is set, getUpNextInfoFetcher hands out a fresh
     * UpNextInfoFetcher instead of starting an up-next query.
     */
    public UpNextTitle mUpNextTitle;

    /**
     * The last object passed to setUpNextData. Any type is stored, but only an Offer or a
     * WatchLiveShow updates the up-next title and flags.
     */
    public ITrioObject mUpNextObject;

    /**
     * When set through setValidateModel it takes precedence in getValidateModel; while null the
     * superclass's validate model is returned.
     */
    public ValidateModel mValidateModel;

    /**
     * Created once by getGetFromModel from mAvailableBroadbandOffers as they are at that moment;
     * later broadband results do not rebuild it until destroy clears the field.
     */
    public GetFromModel mGetFromModel;

    /**
     * The in-flight recording search. notifyModelReady does nothing while this is non-null, so
     * handleRecordingSearchResponse must null it before calling notifyModelReady.
     */
    public Query mRecordingQuery;

    /**
     * Cached by getUpNextInfoFetcher for non-VOD items on clients that are not streaming clients.
     * refresh leaves it alone; only destroy releases it.
     */
    public UpNextOfferModel mUpNextOfferModel;

    /**
     * Holds at most one excitement rating query: findCriticRating destroys the previous one before
     * starting another, and the response handler clears it.
     */
    public Query mExcitementRatingQuery;

    /**
     * Holds at most one editorial rating query, managed the same way by findMetacriticRating and
     * handleMetacriticRatingSearchResponse.
     */
    public Query mMetacriticRatingQuery;

    /**
     * Built lazily by getSeasonPassInfoFetcher when canScheduleOnePass allows it. refresh destroys
     * it so the next fetch asks again.
     */
    public SeasonPassInfoModel mSeasonPassInfoModel;

    /**
     * Rebuilt by getPlayNextModel whenever the cached play-next arguments change. Cancelling a
     * OnePass, deleting a recording and DELETE_ALL all destroy it.
     */
    public PlayNextModel mPlayNextModel;

	/* services */
    public LocatorModel mLocatorModel;

    // PPV specific related variables
    public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;

    /**
     * IP PPV offer lookup started by findImpulsePpvInfo. Like mRecordingQuery it holds back
     * notifyModelReady until handleImpulsePpvResponse clears it.
     */
    public Query mIpPpvInfoGetQuery;

    /**
     * Created at most once by getBroadbandOffersFetcher. onBroadbandOffersFetched reads its
     * offers, socuBrandingPartnerId and socuOffer fields by name through the runtime.
     */
    public BroadbandOffersModel mBroadbandOffersModel;

    /**
     * Cached overlay ad link from getOverlayAdLinkModel. The pause, bound, auto-launch and
     * persistent icon link models are built fresh on each call and not stored here.
     */
    public AppLinkModelImpl mAdLinkModel;

    /**
     * Built by getCloudRecordingInfoFetcher only when the device has a cloud scheduler;
     * onCloudRecordingInfoFetched reads its recordings field by name.
     */
    public QueryMinderControl mCloudRecordingInfoModel;

    /**
     * Sticky: once isInPast sets it, later calls return true without looking at the clock.
     * populateWithOffer sets it straight away for VOD offers.
     */
    public boolean mIsInPast;

    /**
     * Set from the seed's body state or by processRecordingAvailabilityInfo. refresh and isInPast
     * clear it, and actionPassed puts the earlier value back after OnePass actions.
     */
    public boolean mIsRecordingInProgress;

    /**
     * Set by setUpNextData: through AssetUtils.isBroadcastOfferNew for an Offer, from field 529
     * for a WatchLiveShow.
     */
    public boolean mIsUpNextNew;

    /**
     * Set by setUpNextData from field 311 of the up-next item; an Offer without that field gives
     * false.
     */
    public boolean mIsUpNextAdult;

    /**
     * Changed only by markWatched and cleared when a recording's OnePass is cancelled or a
     * recording is deleted.
     */
    public boolean mIsWatched;

    /**
     * From the offer's repeat flag or WatchLiveShow field 563; false when absent.
     */
    public boolean mIsRepeat;

    /**
     * True only when the offer has a transport type of MRV or CDS; WatchLiveShow seeds always get
     * false.
     */
    public boolean mIsNetworkBased;

    /**
     * True for UHD video resolution, from the offer or from WatchLiveShow field 51, where a
     * missing value counts as SD.
     */
    public boolean mIsUhd;

    /**
     * The partner content id with everything up to and including its first dot removed, or the
     * content id as text when there is no partner id; for example "EP.0042" becomes "0042".
     */
    public String mTmsId;

    /**
     * VOD only: text of offer field 39, then overwritten by field 43 when the first VOD-type
     * transport found is a VodTransport. Sent with pause ad searches.
     */
    public String mVodProviderId;

    /**
     * VOD only: field 52 of the first VodTransport, IpVodTransport or IptvVodTransport in the
     * offer's transport list.
     */
    public String mVodAssetId;

    /**
     * VOD only: text of offer field 462, left unchanged when that field is absent.
     */
    public String mVodContentSupplierPartnerId;

    /**
     * Text of the last inband rating seen. It is null when the box reports none, and comparing
     * against it keeps repeated identical reports from notifying listeners again.
     */
    public String mInbandRatingData;

    /**
     * From field 1848 of the merged PPV offer. Together with the copy-protect flag and the
     * device's recording ability it decides between rent-only and rent-and-record.
     */
    public boolean mIsPpvRecordable;

    /**
     * From field 1847 of the merged PPV offer; while true no PPV recording action is offered.
     */
    public boolean mIsPpvCopyProtected;

    /**
     * True when a PPV offer's channel has source type IP_STREAM. It chooses how PPV info is
     * fetched: findImpulsePpvInfo runs a query only when true, and getImpulsePpvInfoFetcher builds
     * a model only when false.
     */
    public boolean mIsIpPpv;

    /**
     * True when VOD offer field 572 is IP_VOD or IPTV_VOD; createScreenArgumentModel then asks for
     * HLS streaming.
     */
    public boolean mIsIpVod;

    /**
     * Built from a minute count in field 1851, taken from a call-ahead PPV transport or from the
     * merged impulse PPV offer.
     */
    public PurchaseWindowDuration mPurchaseWindowDuration;

    /**
     * Field 1852 of the same sources as the purchase window duration; hasPurchaseWindowStart
     * reports whether it was found.
     */
    public Date mPurchaseWindowStart;

   /**
    * This pairs with hasAvailableEndTime and getAvailableEndTime in the lookup. The has-check
    * suggests the field may be left unset.
    */
	// An offer limited by an availableEndTime will have this date.
    public Date mAvailableEndTime;

    /**
     * VOD offer field 458. getVodBlackoutEndTime scans it for a period that contains the current
     * time.
     */
    public Array<TimeRange> mBlackoutPeriods;

    /**
     * From the offer's isThreeD flag or WatchLiveShow field 548; false when absent.
     */
    public boolean mIsThreeD;

    // Whether the recording can have clips skipped during playback
    public boolean mCanSkipClips;

    /**
     * Built once by getWatchTv4ArmData and returned unchanged afterwards, so it keeps the values
     * present at the first call.
     */
    public WatchTv4ArmData mWatchTv4ArmData;

    /**
     * Text of channel field 204, or null. getWatchTv4ArmData keeps only the part after its last
     * dot.
     */
    public String mPartnerStationId;

    /**
     * From the offer's cc flag or WatchLiveShow field 408; false when absent.
     */
    public boolean mHasCc;

    /**
     * Cache for getChannelItemModel. A non-null value skips every lookup, which is why
     * refreshChannelOptions nulls it first to force a new one.
     */
    public ChannelItemModel mChannelItemModel;

    /**
     * Channel field 186, false when absent; applyChannelData fills this and each channel flag
     * below from the current channel.
     */
    public boolean mIsChannelFavorite;

    /**
     * Channel field 183. monitorInbandRating registers for rating updates only while this is true.
     */
    public boolean mIsChannelDigital;

    /**
     * Channel field 191, false when absent; reset to false when the offer carries no channel.
     */
    public boolean mIsChannelPreWatershed;

    /**
     * Reset to false by the populate paths and applyOfferData, then set from the channel item
     * model's isJump. While true, single recordings are refused and populateWithOffer takes the
     * title and description from the channel.
     */
    public boolean mIsChannelDirectTune;

    /**
     * True when channel field 51 is UHD; reset to false when the offer carries no channel.
     */
    public boolean mIsChannelUhd;

    /**
     * True when channel field 51 is HD; reset to false when the offer carries no channel.
     */
    public boolean mIsChannelHd;

    /**
     * True when channel field 176 is RADIO; keeps its previous value when field 176 is absent.
     */
    public boolean mIsChannelRadio;

    /**
     * Channel field 192, false when absent.
     */
    public boolean mIsChannelReceived;

    /**
     * Channel field 185, false when absent.
     */
    public boolean mIsChannelEntitled;

    /**
     * Channel field 203. isSameChannel compares its major and minor parts when no set-top box
     * channel ids can be compared.
     */
    public ChannelNumber mChannelNum;

    /**
     * Channel field 205 stored as its enum name through ChannelSourceTypeUtils; createViewWhat
     * turns the name back into the enum.
     */
    public String mChannelSourceType;

    /**
     * Channel field 167 as text, or the empty string when absent or when the offer has no channel.
     */
    public String mChannelAffiliate;

    /**
     * Text of channel field 199; keeps its previous value when that field is absent.
     */
    public String mChannelServiceId;

    /**
     * True when channel field 176 is ADULT; keeps its previous value when field 176 is absent.
     */
    public boolean mIsChannelAdult;

    /**
     * Per-member metadata for the runtime, filled by the static block below.
     */
    public static Object __meta__;

    /**
     * Class name string, set once in the static block.
     */
    public static String CN;

    /**
     * Set to null in the static block.
     */
    public static DebugEnvironment gDebugEnv;

    /**
     * Set to 1800 in the static block, that is 30 minutes counted in seconds.
     */
    public static int MANUAL_RECORDING_DURATION_SECONDS;

    static {
        // Each of these eight objects has a single key, test_overridable, whose value is null; the
        // key's presence is the information.
        DynamicObject locatorMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject seasonPassMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject impulsePpvMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject cloudRecordingMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject broadbandOffersMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject upNextOfferMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject excitementRatingMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject metacriticRatingMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        // The name array and the value array are parallel, so name i gets object i; the two lists
        // must be kept in the same order when a method is added.
        DynamicObject fieldsMeta = new DynamicObject(new String[]{"createBroadbandOffersModel",
                "createCloudRecordingInfoModel", "createExcitementRatingQueryQuestionAnswer", "createLocatorModel",
                "createMetacriticRatingQueryQuestionAnswer", "createSeasonPassInfoModel", "createUpNextOfferModel",
                "getImpulsePpvInfoModel"},
                new Object[]{broadbandOffersMeta, cloudRecordingMeta, excitementRatingMeta, locatorMeta,
                        metacriticRatingMeta, seasonPassMeta, upNextOfferMeta, impulsePpvMeta}, new String[0],
                new double[0]);
        // The runtime finds the per-method metadata under the single key "fields".
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
        CN = "VideoContentViewModel";
        gDebugEnv = null;
        MANUAL_RECORDING_DURATION_SECONDS = 1800;
    }

    /**
     * Runs the superclass constructor with the empty marker so it does nothing, then does the real
     * set-up in the static __hx_ctor method; this split lets __hx_createEmpty make an instance
     * that skips set-up.
     */
    public VideoContentViewModel(ITrioObject object) {
        super(haxe.lang.EmptyObject.EMPTY);
        VideoContentViewModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoContentViewModelImpl(this, (ITrioObject) (object));
    }

    /**
     * Leaves every field at its default; used by __hx_createEmpty when the runtime builds an
     * object and fills it in later.
     */
    public VideoContentViewModel(haxe.lang.EmptyObject empty) {
        super(haxe.lang.EmptyObject.EMPTY);
    }

    /**
     * Reflective factory: the first argument must be the seed, and it goes through the full
     * constructor.
     */
    public static Object __hx_create(haxe.root.Array args) {
        return new VideoContentViewModel(((ITrioObject) (args.__get(0))));
    }

    /**
     * Reflective factory that skips all set-up, for the runtime to fill the instance afterwards.
     */
    public static Object __hx_createEmpty() {
        return new VideoContentViewModel(haxe.lang.EmptyObject.EMPTY);
    }

    /**
     * Set-up shared by the seed constructor: checks the seed type, runs the superclass set-up with
     * the seed, then clears the play-next arguments.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoContentViewModelImpl(unnamed.VideoContentViewModel __hx_this, ITrioObject object) {
        {
            // A seed that is neither collection fields nor a WatchLiveShow is only reported at
            // level 2; construction carries on with it.
            if (!(object instanceof ICollectionFields) && !(object instanceof WatchLiveShow)) {
                Asserts.INTERNAL_log(2, ((haxe.lang.DynamicObject) (new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl", "VideoContentViewModelImpl.hx", "new"}, new java.lang.String[]{"lineNumber"}, new double[]{208.0}))));
            }
        }
        // Both optional superclass arguments are passed as null.
        AbstractContentViewModel.__hx_ctor_com_torvatro_uimodels_model_contentmodel_AbstractContentViewModelImpl(__hx_this, object, null, null);
        // Cleared after the superclass set-up so getPlayNextArguments reads them from the playback
        // model on first use.
        __hx_this.mPlayNextArguments = null;
    }

   // Reflective lookup used by the Haxe runtime: fields return their value, methods a bound closure;
   // unknown names fall through to the superclass.
   @Override
   public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      // Every method lookup returns a new Closure, so two reads of the same method name give
      // different objects. Field cases return the current value, with booleans and the double
      // boxed.
      switch(field) {
      case "addImpulsePpvActions":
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
      default:
         break;
      }
      // Names not matched above, including the superclass's own members, are resolved by
      // AbstractContentViewModel.
      return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
   }

	// Looks up a float field by its name for reflective access.
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck) {
		// The hash picks the case and equals confirms it, so another name with the same hash falls
		// through to the superclass. mRentalExpirationTime is the only double field this class
		// adds.
		switch (field.hashCode()) {
			case -1273079699:
				if (field.equals("mRentalExpirationTime")) return this.mRentalExpirationTime;
		}

		return super.__hx_getField_f(field, throwErrors, isCheck);
	}

	// Lists the names of the fields that can be looked up reflectively.
	@Override
	public void __hx_getFields(Array<String> arr) {
		// This class's names go first and the superclass appends its own afterwards, so the list
		// runs from subclass to superclass.
		arr.push("mIsInPast");
		arr.push("mUpNextObject");
		arr.push("mValidateModel");
		arr.push("mWatchTv4ArmData");
		arr.push("mInbandRatingData");
		arr.push("mRecordingStateMonitor");
		arr.push("mMetacriticRatingQuery");
		arr.push("mExcitementRatingQuery");
		arr.push("mIpPpvInfoGetQuery");
		arr.push("mRecordingQuery");
		arr.push("mAdLinkModel");
		arr.push("mPlayNextModel");
		arr.push("mUpNextOfferModel");
		arr.push("mBroadbandOffersModel");
		arr.push("mCloudRecordingInfoModel");
		arr.push("mImpulsePpvInfoModel");
		arr.push("mSeasonPassInfoModel");
		arr.push("mLocatorModel");
		arr.push("mGetFromModel");
		arr.push("mPurchaseWindowDuration");
		arr.push("mPurchaseWindowStart");
		arr.push("mAvailableEndTime");
		arr.push("mTmsId");
		arr.push("mPartnerStationId");
		arr.push("mPartnerId");
		arr.push("mVodAssetId");
		arr.push("mVodContentSupplierPartnerId");
		arr.push("mVodProviderId");
		arr.push("mChannelItemModel");
		arr.push("mChannelServiceId");
		arr.push("mChannelSourceType");
		arr.push("mChannelAffiliate");
		arr.push("mIsIpPpv");
		arr.push("mIsPpvCopyProtected");
		arr.push("mIsPpvRecordable");
		arr.push("mIsChannelUhd");
		arr.push("mIsChannelHd");
		arr.push("mIsChannelDigital");
		arr.push("mIsChannelRadio");
		arr.push("mIsChannelAdult");
		arr.push("mIsChannelFavorite");
		arr.push("mIsChannelDirectTune");
		arr.push("mIsChannelEntitled");
		arr.push("mIsChannelReceived");
		arr.push("mIsChannelPreWatershed");
		arr.push("mIsUpNextNew");
		arr.push("mIsUpNextAdult");
		arr.push("mUpNextTitle");
		arr.push("mHasCc");
		arr.push("mIsRepeat");
		arr.push("mIsThreeD");
		arr.push("mIsIpVod");
		arr.push("mBlackoutPeriods");
		arr.push("mRentalExpirationTime");
		arr.push("mIsNetworkBased");
		arr.push("mCanSkipClips");
		arr.push("mIsUhd");
		arr.push("mIsRecordingInProgress");
		arr.push("mStbChannelId");
		arr.push("mChannelNum");
		arr.push("mRecordingId");
		arr.push("mContentFields");
		arr.push("mOfferFields");
		arr.push("mIsWatched");
		super.__hx_getFields(arr);
	}

    /**
     * Calls a member by name with arguments unpacked from args in declared order and cast to the
     * parameter types; a wrong argument type fails at the cast.
     */
    @Override
    public Object __hx_invokeField(String field, Array args) {
        // The hash is computed once and reused by every case and by the grouped check below.
        int hashCode = field.hashCode();
        int notFound = 0;
        // Void methods leave this block with break found, keeping notFound at 0 so null is
        // returned; falling out of the switch sets notFound and hands the call to the superclass.
        found: {
            switch (hashCode) {
                case -2135282213:
                    if (field.equals("addImpulsePpvActions")) {
                        addImpulsePpvActions((Offer) args.__get(0));
                        break found;
                    }
                    break;
                case -2122989593:
                    if (field.equals("isRecording")) {
                        return isRecording();
                    }
                    break;
                case -2120461482:
                    if (field.equals("adjustFirstAiredDate")) {
                        adjustFirstAiredDate();
                        break found;
                    }
                    break;
                // These hashes belong to members declared here but called by name through the
                // runtime's slower path. Each name is paired with its own hash, so a string that
                // only collides on hash is not sent there.
                case -2110383159:
                case -1965429763:
                case -1750437973:
                case -1589132591:
                case -1271387241:
                case -1032381745:
                case -995971047:
                case -845695689:
                case -765726153:
                case -519384716:
                case -416713538:
                case -267171565:
                case 109757538:
                case 490650882:
                case 1053107060:
                case 1085444827:
                case 1197872945:
                case 1227344633:
                case 1404705350:
                case 1455472400:
                case 1557372922:
                case 1680814431:
                case 1937386531:
                case 1958636339:
                case 2129031487:
                    // These methods are dispatched through the runtime's reflective slow path
                    if (hashCode == -1750437973 && field.equals("extractRecordingId")
                            || hashCode == -1965429763 && field.equals("getValidateModel")
                            || hashCode == 1053107060 && field.equals("getProviderInfoModel")
                            || hashCode == 1227344633 && field.equals("createActionListModel")
                            || hashCode == -765726153 && field.equals("getChannelLogoUrl")
                            || hashCode == 1680814431 && field.equals("getGetFromModel")
                            || hashCode == 1958636339 && field.equals("isChannelBlocked")
                            || hashCode == 2129031487 && field.equals("addSubscribeAction")
                            || hashCode == -845695689 && field.equals("getRecordActionType")
                            || hashCode == -2110383159 && field.equals("addActionItems")
                            || hashCode == 1455472400 && field.equals("canScheduleOnePass")
                            || hashCode == -1589132591 && field.equals("canScheduleSingleRecordingForWatchLiveShow")
                            || hashCode == 490650882 && field.equals("canScheduleSingleRecording")
                            || hashCode == -519384716 && field.equals("createContentSequencer")
                            || hashCode == 1197872945 && field.equals("getContentImageModel")
                            || hashCode == -1032381745 && field.equals("getCollectionId")
                            || hashCode == -416713538 && field.equals("getContentId")
                            || hashCode == 1937386531 && field.equals("notifyModelReady")
                            || hashCode == 1557372922 && field.equals("destroy")
                            || hashCode == -1271387241 && field.equals("clearData")
                            || hashCode == 1404705350 && field.equals("actionPassed")
                            || hashCode == 1085444827 && field.equals("refresh")
                            || hashCode == 109757538 && field.equals("start")
                            || hashCode == -995971047 && field.equals("getPlayNextArguments")
                            || field.equals("createProgramContentViewModel")) {
                        // The whole argument array is forwarded as it is; slowCallField resolves
                        // the member and unpacks the arguments itself.
                        return haxe.lang.Runtime.slowCallField(this, field, args);
                    }
                    // A colliding hash whose name does not match drops out of the switch to the
                    // superclass path.
                    break;
                case -2078034167:
                    if (field.equals("getTrioChannel")) {
                        return getTrioChannel();
                    }
                    break;
                case -2077121160:
                    if (field.equals("getRecordingBodyId")) {
                        return getRecordingBodyId();
                    }
                    break;
                case -2075825533:
                    if (field.equals("getSessionChannel")) {
                        return getSessionChannel();
                    }
                    break;
                case -2049106540:
                    if (field.equals("getUpNextTitle")) {
                        return getUpNextTitle();
                    }
                    break;
                case -2011659895:
                    if (field.equals("getChannelItemModel")) {
                        return getChannelItemModel();
                    }
                    break;
                case -1991415499:
                    if (field.equals("isChannelFavorite")) {
                        return isChannelFavorite();
                    }
                    break;
                case -1981327252:
                    if (field.equals("updateWithImpulsePpvOffer")) {
                        updateWithImpulsePpvOffer((Offer) args.__get(0));
                        break found;
                    }
                    break;
                case -1972782569:
                    if (field.equals("createUpNextOfferModel")) {
                        // Three arguments in order: the channel, a date and a callback.
                        return createUpNextOfferModel((Channel) args.__get(0), (Date) args.__get(1),
                                (Function) args.__get(2));
                    }
                    break;
                case -1968964232:
                    if (field.equals("onSeasonPassInfoFetched")) {
                        onSeasonPassInfoFetched();
                        break found;
                    }
                    break;
                case -1935111390:
                    if (field.equals("getChannelStationId")) {
                        return getChannelStationId();
                    }
                    break;
                case -1907853656:
                    if (field.equals("hasPlayNextModel")) {
                        return hasPlayNextModel();
                    }
                    break;
                case -1830732284:
                    if (field.equals("getVodBlackoutEndTime")) {
                        return getVodBlackoutEndTime();
                    }
                    break;
                case -1826284845:
                    if (field.equals("getVodContentSupplierPartnerId")) {
                        return getVodContentSupplierPartnerId();
                    }
                    break;
                case -1817123439:
                    if (field.equals("monitorInbandRating")) {
                        monitorInbandRating();
                        break found;
                    }
                    break;
                case -1781311837:
                    if (field.equals("createCloudRecordingInfoModel")) {
                        return createCloudRecordingInfoModel((Id) args.__get(0), (Function) args.__get(1));
                    }
                    break;
                case -1776922004:
                    if (field.equals("toString")) {
                        return toString();
                    }
                    break;
                case -1751686370:
                    if (field.equals("onUpNextInfoFetched")) {
                        onUpNextInfoFetched();
                        break found;
                    }
                    break;
                case -1729925683:
                    if (field.equals("getWatchTv4ArmData")) {
                        return getWatchTv4ArmData();
                    }
                    break;
                case -1672199610:
                    if (field.equals("processActionCompleted")) {
                        processActionCompleted((ActionTarget) args.__get(0), (ActionType) args.__get(1));
                        break found;
                    }
                    break;
                case -1655315882:
                    if (field.equals("isSamePpvOffer")) {
                        return isSamePpvOffer((ContentViewModel) args.__get(0));
                    }
                    break;
                case -1654811819:
                    if (field.equals("isChannelHd")) {
                        return isChannelHd();
                    }
                    break;
                case -1648922962:
                    if (field.equals("storeInRecentActivities")) {
                        storeInRecentActivities();
                        break found;
                    }
                    break;
                case -1628236586:
                    if (field.equals("getVodAssetId")) {
                        return getVodAssetId();
                    }
                    break;
                case -1620528430:
                    if (field.equals("getActorsList")) {
                        return getActorsList();
                    }
                    break;
                case -1588609849:
                    if (field.equals("getCloudRecordingInfoFetcher")) {
                        return getCloudRecordingInfoFetcher();
                    }
                    break;
                case -1531175605:
                    if (field.equals("createSeasonPassInfoModel")) {
                        // The middle argument is an Array of ids; the callback comes last.
                        return createSeasonPassInfoModel((Id) args.__get(0), (Array) args.__get(1),
                                (Function) args.__get(2));
                    }
                    break;
                case -1518309575:
                    if (field.equals("hasBookmarkPosition")) {
                        return hasBookmarkPosition();
                    }
                    break;
                case -1504157022:
                    if (field.equals("getImpulsePpvInfoFetcher")) {
                        return getImpulsePpvInfoFetcher();
                    }
                    break;
                case -1422366504:
                    if (field.equals("startRecordingStateMonitor")) {
                        startRecordingStateMonitor((Recording) args.__get(0), (RecordingBodyState) args.__get(1));
                        break found;
                    }
                    break;
                case -1377838411:
                    if (field.equals("getAvailableEndTime")) {
                        return getAvailableEndTime();
                    }
                    break;
                case -1344382166:
                    if (field.equals("canMonitorRecordingState")) {
                        return canMonitorRecordingState();
                    }
                    break;
                case -1339197855:
                    if (field.equals("getVodProviderId")) {
                        return getVodProviderId();
                    }
                    break;
                case -1329968522:
                    if (field.equals("applyCollectionData")) {
                        applyCollectionData((ICollectionFields) args.__get(0));
                        break found;
                    }
                    break;
                case -1307696276:
                    if (field.equals("populateWithOffer")) {
                        populateWithOffer((Offer) args.__get(0));
                        break found;
                    }
                    break;
                case -1293800558:
                    if (field.equals("updateWithMonitoringQueryResponse")) {
                        updateWithMonitoringQueryResponse((MonitorQueryEvents) args.__get(0));
                        break found;
                    }
                    break;
                case -1275005105:
                    if (field.equals("createLocatorModel")) {
                        return createLocatorModel((Id) args.__get(0), (Function) args.__get(1));
                    }
                    break;
                case -1246789887:
                    if (field.equals("populateWithRecording")) {
                        populateWithRecording((Recording) args.__get(0));
                        break found;
                    }
                    break;
                case -1114238855:
                    if (field.equals("getTrioObject")) {
                        return getTrioObject();
                    }
                    break;
                case -1044869208:
                    if (field.equals("findImpulsePpvInfo")) {
                        findImpulsePpvInfo();
                        break found;
                    }
                    break;
                case -1023879958:
                    if (field.equals("handleExcitementCriticRatingSearchResponse")) {
                        handleExcitementCriticRatingSearchResponse();
                        break found;
                    }
                    break;
                case -1017737976:
                    if (field.equals("populateWithWatchLiveShow")) {
                        populateWithWatchLiveShow((WatchLiveShow) args.__get(0));
                        break found;
                    }
                    break;
                case -999892663:
                    if (field.equals("getPersistentIconLinkModel")) {
                        return getPersistentIconLinkModel();
                    }
                    break;
                case -956664296:
                    if (field.equals("getVodLocality")) {
                        return getVodLocality();
                    }
                    break;
                case -897868562:
                    if (field.equals("getUpNextData")) {
                        return getUpNextData();
                    }
                    break;
                case -893201869:
                    if (field.equals("isSameChannel")) {
                        return isSameChannel((ChannelSelector) args.__get(0));
                    }
                    break;
                case -884212655:
                    if (field.equals("getScheduledEndTime")) {
                        return getScheduledEndTime();
                    }
                    break;
                case -871850334:
                    if (field.equals("getChannelSourceType")) {
                        return getChannelSourceType();
                    }
                    break;
                case -870625087:
                    if (field.equals("isChannelAdult")) {
                        return isChannelAdult();
                    }
                    break;
                case -855031038:
                    if (field.equals("isChannelRadio")) {
                        return isChannelRadio();
                    }
                    break;
                case -849350002:
                    if (field.equals("isChannelEntitled")) {
                        return isChannelEntitled();
                    }
                    break;
                case -808146833:
                    if (field.equals("isNetworkBased")) {
                        return isNetworkBased();
                    }
                    break;
                case -802982489:
                    if (field.equals("handleMetacriticRatingSearchResponse")) {
                        handleMetacriticRatingSearchResponse();
                        break found;
                    }
                    break;
                case -705363561:
                    if (field.equals("hasPurchaseWindowStart")) {
                        return hasPurchaseWindowStart();
                    }
                    break;
                case -665485653:
                    if (field.equals("createExcitementRatingQueryQuestionAnswer")) {
                        return createExcitementRatingQueryQuestionAnswer((ITrioObject) args.__get(0));
                    }
                    break;
                case -654411937:
                    if (field.equals("isChannelDigital")) {
                        return isChannelDigital();
                    }
                    break;
                case -631617078:
                    if (field.equals("getChannelStbChannelId")) {
                        return getChannelStbChannelId();
                    }
                    break;
                case -595556845:
                    if (field.equals("hasClosedCaptions")) {
                        return hasClosedCaptions();
                    }
                    break;
                case -594142979:
                    if (field.equals("getPartnerStationId")) {
                        return getPartnerStationId();
                    }
                    break;
                case -542174195:
                    if (field.equals("getPpvConsumptionStatus")) {
                        return getPpvConsumptionStatus();
                    }
                    break;
                case -510804831:
                    if (field.equals("isInPast")) {
                        return isInPast();
                    }
                    break;
                case -435758984:
                    if (field.equals("getSocuOffer")) {
                        return getSocuOffer();
                    }
                    break;
                case -390530980:
                    if (field.equals("hasScheduledStartTime")) {
                        return hasScheduledStartTime();
                    }
                    break;
                case -309850737:
                    if (field.equals("findMetacriticRating")) {
                        findMetacriticRating();
                        break found;
                    }
                    break;
                case -280462768:
                    if (field.equals("onCloudRecordingInfoFetched")) {
                        onCloudRecordingInfoFetched();
                        break found;
                    }
                    break;
                case -260497563:
                    if (field.equals("isRepeat")) {
                        return isRepeat();
                    }
                    break;
                case -211992985:
                    if (field.equals("hasActualStartTime")) {
                        return hasActualStartTime();
                    }
                    break;
                case -200409040:
                    if (field.equals("isThreeD")) {
                        return isThreeD();
                    }
                    break;
                case -170385966:
                    if (field.equals("findAvailableRecordings")) {
                        findAvailableRecordings();
                        break found;
                    }
                    break;
                case -167638164:
                    if (field.equals("getPlayNextModel")) {
                        return getPlayNextModel();
                    }
                    break;
                case -138672444:
                    if (field.equals("createScreenArgumentModel")) {
                        // The only argument is turned into a boolean by the runtime, so any boxed
                        // value is accepted.
                        return createScreenArgumentModel(haxe.lang.Runtime.toBool(args.__get(0)));
                    }
                    break;
                case -123737350:
                    if (field.equals("setUpNextData")) {
                        setUpNextData((ITrioObject) args.__get(0));
                        break found;
                    }
                    break;
                case -117155626:
                    if (field.equals("getRentalExpirationTime")) {
                        return getRentalExpirationTime();
                    }
                    break;
                case -115614448:
                    if (field.equals("getClipMetadataId")) {
                        return getClipMetadataId();
                    }
                    break;
                case -55191463:
                    if (field.equals("setCanBePlayedOnDevice")) {
                        setCanBePlayedOnDevice(haxe.lang.Runtime.toBool(args.__get(0)));
                        break found;
                    }
                    break;
                case -47909789:
                    if (field.equals("getChannelServiceId")) {
                        return getChannelServiceId();
                    }
                    break;
                case -13855726:
                    if (field.equals("getLinearEntitlement")) {
                        return getLinearEntitlement();
                    }
                    break;
                case 5325194:
                    if (field.equals("onBroadbandOffersFetched")) {
                        onBroadbandOffersFetched();
                        break found;
                    }
                    break;
                case 8749995:
                    if (field.equals("onImpulsePpvInfoFetched")) {
                        onImpulsePpvInfoFetched();
                        break found;
                    }
                    break;
                case 18939886:
                    if (field.equals("getCollectionType")) {
                        return getCollectionType();
                    }
                    break;
                case 100480679:
                    if (field.equals("isUhd")) {
                        return isUhd();
                    }
                    break;
                case 206165593:
                    if (field.equals("getScreenFormatIndex")) {
                        return getScreenFormatIndex();
                    }
                    break;
                case 220240417:
                    if (field.equals("markWatched")) {
                        markWatched(haxe.lang.Runtime.toBool(args.__get(0)));
                        break found;
                    }
                    break;
                case 239028907:
                    if (field.equals("adjustFirstAiredDateByWatchLiveShow")) {
                        adjustFirstAiredDateByWatchLiveShow();
                        break found;
                    }
                    break;
                case 240453880:
                    if (field.equals("isChannelUhd")) {
                        return isChannelUhd();
                    }
                    break;
                case 312313171:
                    if (field.equals("getBodyId")) {
                        return getBodyId();
                    }
                    break;
                case 349243297:
                    if (field.equals("getProgramStartTime")) {
                        return getProgramStartTime();
                    }
                    break;
                case 349847503:
                    if (field.equals("getBroadbandOffersFetcher")) {
                        return getBroadbandOffersFetcher();
                    }
                    break;
                case 360211897:
                    if (field.equals("isRecordingInProgress")) {
                        return isRecordingInProgress();
                    }
                    break;
                case 412669433:
                    if (field.equals("hasAvailableEndTime")) {
                        return hasAvailableEndTime();
                    }
                    break;
                case 444041594:
                    if (field.equals("isChannelReceived")) {
                        return isChannelReceived();
                    }
                    break;
                case 465323506:
                    if (field.equals("getOverlayAdLinkModel")) {
                        return getOverlayAdLinkModel();
                    }
                    break;
                case 478086668:
                    if (field.equals("getPauseAdLinkModel")) {
                        // The argument is converted with Runtime.toInt, so a boxed double is
                        // truncated to an int.
                        return getPauseAdLinkModel(haxe.lang.Runtime.toInt(args.__get(0)));
                    }
                    break;
                case 498094705:
                    if (field.equals("setValidateModel")) {
                        setValidateModel((ValidateModel) args.__get(0));
                        break found;
                    }
                    break;
                case 546185508:
                    if (field.equals("isWatched")) {
                        return isWatched();
                    }
                    break;
                case 609591726:
                    if (field.equals("getNextEpisodeScreenArgumentModel")) {
                        return getNextEpisodeScreenArgumentModel();
                    }
                    break;
                case 626410404:
                    if (field.equals("getImpulsePpvInfoModel")) {
                        return getImpulsePpvInfoModel((Offer) args.__get(0), (Function) args.__get(1));
                    }
                    break;
                case 666503029:
                    if (field.equals("applyContentData")) {
                        applyContentData((IContentFields) args.__get(0));
                        break found;
                    }
                    break;
                case 672753898:
                    if (field.equals("populate")) {
                        populate((ITrioObject) args.__get(0));
                        break found;
                    }
                    break;
                case 685296761:
                    if (field.equals("addWatchNowVodAction")) {
                        addWatchNowVodAction();
                        break found;
                    }
                    break;
                case 686233014:
                    if (field.equals("getRecordingId")) {
                        return getRecordingId();
                    }
                    break;
                case 707822754:
                    if (field.equals("logAnalytics")) {
                        logAnalytics();
                        break found;
                    }
                    break;
                case 813096047:
                    if (field.equals("getSeasonPassInfoFetcher")) {
                        return getSeasonPassInfoFetcher();
                    }
                    break;
                case 841083014:
                    if (field.equals("getAutoLaunchAppLinkModel")) {
                        return getAutoLaunchAppLinkModel();
                    }
                    break;
                case 906295189:
                    if (field.equals("hasScheduledEndTime")) {
                        return hasScheduledEndTime();
                    }
                    break;
                case 965866159:
                    if (field.equals("getLiveRecording")) {
                        return getLiveRecording();
                    }
                    break;
                case 1003727625:
                    if (field.equals("getVideoPlaybackModel")) {
                        return getVideoPlaybackModel();
                    }
                    break;
                case 1022914863:
                    if (field.equals("refreshActionList")) {
                        refreshActionList();
                        break found;
                    }
                    break;
                case 1031150337:
                    if (field.equals("isChannelPreWatershed")) {
                        return isChannelPreWatershed();
                    }
                    break;
                case 1187390391:
                    if (field.equals("getPartnerSourceLogoUrl")) {
                        return getPartnerSourceLogoUrl(haxe.lang.Runtime.toInt(args.__get(0)),
                                haxe.lang.Runtime.toInt(args.__get(1)));
                    }
                    break;
                case 1206823818:
                    if (field.equals("findCriticRating")) {
                        findCriticRating();
                        break found;
                    }
                    break;
                case 1213316632:
                    if (field.equals("getScheduledStartTime")) {
                        return getScheduledStartTime();
                    }
                    break;
                case 1297618056:
                    if (field.equals("isUpNextNew")) {
                        return isUpNextNew();
                    }
                    break;
                case 1319564020:
                    if (field.equals("canSkipClips")) {
                        return canSkipClips();
                    }
                    break;
                case 1329789695:
                    if (field.equals("applyChannelData")) {
                        applyChannelData((Channel) args.__get(0));
                        break found;
                    }
                    break;
                case 1349621003:
                    if (field.equals("processRecordingAvailabilityInfo")) {
                        processRecordingAvailabilityInfo((RecordingList) args.__get(0));
                        break found;
                    }
                    break;
                case 1392816683:
                    if (field.equals("getActualStartTime")) {
                        return getActualStartTime();
                    }
                    break;
                case 1458401954:
                    if (field.equals("isUpNextAdult")) {
                        return isUpNextAdult();
                    }
                    break;
                case 1512671766:
                    if (field.equals("getBoundAppLinkModel")) {
                        return getBoundAppLinkModel();
                    }
                    break;
                case 1534365691:
                    if (field.equals("getPurchaseWindowDuration")) {
                        return getPurchaseWindowDuration();
                    }
                    break;
                case 1536790746:
                    if (field.equals("isChannelDirectTune")) {
                        return isChannelDirectTune();
                    }
                    break;
                case 1551376021:
                    if (field.equals("getUpNextInfoFetcher")) {
                        return getUpNextInfoFetcher();
                    }
                    break;
                case 1593850638:
                    if (field.equals("startNextEpisodeSearch")) {
                        return startNextEpisodeSearch();
                    }
                    break;
                case 1616973034:
                    if (field.equals("handleImpulsePpvResponse")) {
                        handleImpulsePpvResponse();
                        break found;
                    }
                    break;
                case 1734968064:
                    if (field.equals("getChannelAffiliate")) {
                        return getChannelAffiliate();
                    }
                    break;
                case 1744325303:
                    if (field.equals("createBroadbandOffersModel")) {
                        // Five arguments in order: three ids, a date, then the callback, matching
                        // createBroadbandOffersModel.
                        return createBroadbandOffersModel((Id) args.__get(0), (Date) args.__get(1),
                                (Id) args.__get(2), (Id) args.__get(3), (Function) args.__get(4));
                    }
                    break;
                case 1760695322:
                    if (field.equals("getProgramEndTime")) {
                        return getProgramEndTime();
                    }
                    break;
                case 1769272155:
                    if (field.equals("getPurchaseWindowStart")) {
                        return getPurchaseWindowStart();
                    }
                    break;
                case 1806060502:
                    if (field.equals("refreshChannelOptions")) {
                        refreshChannelOptions();
                        break found;
                    }
                    break;
                case 1822693698:
                    if (field.equals("getVodOfferId")) {
                        return getVodOfferId();
                    }
                    break;
                case 1852547175:
                    if (field.equals("getLocatorFetcher")) {
                        return getLocatorFetcher();
                    }
                    break;
                case 1885094674:
                    if (field.equals("handleRecordingSearchResponse")) {
                        handleRecordingSearchResponse();
                        break found;
                    }
                    break;
                case 1966314015:
                    if (field.equals("getTmsId")) {
                        return getTmsId();
                    }
                    break;
                case 2061798170:
                    if (field.equals("isIpVod")) {
                        return isIpVod();
                    }
                    break;
                case 2111625722:
                    if (field.equals("createMetacriticRatingQueryQuestionAnswer")) {
                        return createMetacriticRatingQueryQuestionAnswer((ITrioObject) args.__get(0));
                    }
                    break;
                case 2118502437:
                    if (field.equals("createViewWhat")) {
                        return createViewWhat();
                    }
                    break;
                case 2123925592:
                    if (field.equals("applyOfferData")) {
                        applyOfferData((IOfferFields) args.__get(0));
                        break found;
                    }
                    break;
                case 2139751141:
                    if (field.equals("hasProgramStartTime")) {
                        return hasProgramStartTime();
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case matched both the hash and the name.
            notFound = 1;
        }
        // Unknown fields are handed to the superclass
        if (notFound != 0) {
            return super.__hx_invokeField(field, args);
        }
        // Void methods found above return null to the runtime.
        return null;
    }

    /**
     * Stores a value into a field by name. Booleans, strings and the double are converted through
     * the runtime; object fields are cast, so a wrong type fails with a ClassCastException.
     */
    @Override
    public Object __hx_setField(String field, Object paramThis, boolean handleProperties)
    {
        // A plain string switch, so there is no separate hash check as in the getters.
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
            // Every case returns the value it was given, not the converted value stored in the
            // field.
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
            // The double field can also be set here from a boxed value; __hx_setField_f below is
            // the unboxed path.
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
                // Unknown names, and fields declared in the superclass other than mContentFields,
                // are stored by the superclass.
                return super.__hx_setField(field, paramThis, handleProperties);
        }
    }

    /**
     * Unboxed setter for double fields; mRentalExpirationTime is the only one this class adds.
     */
    @Override
    public double __hx_setField_f(String field, double paramThis, boolean handleProperties)
    {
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

    /**
     * Reacts to an action that finished on this item. Most cases refresh the model, some also drop
     * the play-next model or clear the watched flag, and cases not listed are left to the
     * superclass.
     */
    @Override
    public void actionPassed(ActionType action)
    {
        // With no action list nothing has been built yet, so the action is ignored.
        if (this.mActionListModel == null)
        {
            return;
        }
        // The log tag is the class name after its last dot; the same idiom recurs throughout this
        // file.
        String className = Type.getClassName(Type.getClass(this));
        String _name = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, _name, Std.string(action) + " passed");
        // Captured before the switch because refresh() clears mIsRecordingInProgress. Only the
        // three OnePass cases break out of the switch and reach the line that restores it; every
        // other case returns.
        boolean isRecordingInProgress = this.mIsRecordingInProgress;
        switch (action)
        {
            // Creating or changing a OnePass only needs a fresh load of recordings and
            // subscriptions.
            case GET_ONEPASS:
            case MODIFY_ONEPASS:
                this.refresh();
                break;

            // After refresh, the play-next model is dropped and, for a Recording seed, the item is
            // marked unwatched.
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

            // The locator model is dropped so that getLocatorFetcher builds a new one with the
            // changed bookmark; the superclass then handles the bookmark itself.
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

            // The rented flag must be set before the shared recording steps so that the next
            // action list takes the rented branch.
            case RENT_AND_RECORD:
                this.mIsRented = true;
                // falls through: a rented recording is stored and refreshed like any other recording
            case RECORD_THIS_SHOW:
            case RECORD_THIS_MOVIE:
            case RECORD_THIS_EPISODE:
            case RECORD_AGAIN:
                // The recent-activity entry is sent before refresh; storeInRecentActivities reads
                // only seed and field data, which refresh does not clear.
                this.storeInRecentActivities();
                this.refresh();
                return;

            // Starting or stopping a recording only changes recording state, so a plain refresh is
            // enough.
            case START_MANUAL_RECORDING:
            case STOP_RECORDING:
                this.refresh();
                return;

            // No refresh here: only the watched flag and the play-next model are reset.
            case DELETE_RECORDING:
                this.mIsWatched = false;
                if (this.mPlayNextModel != null)
                {
                    this.mPlayNextModel.destroy();
                    this.mPlayNextModel = null;
                }
                return;

            // Same clean-up as cancelling a OnePass, but the method returns, so the in-progress
            // flag stays as refresh() left it.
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

            // The rent action is removed from the current list before refresh builds a new one;
            // with mIsRented set, addActionItems no longer adds a call-ahead rent action.
            case RENT_THIS_SHOW:
                this.mActionListModel.removeAction(action);
                this.mIsRented = true;
                this.refresh();
                return;

            // Every action not listed above is handled entirely by the superclass.
            default:
                super.actionPassed(action);
                return;
        }

        // Only the OnePass actions get here; they keep the recording-in-progress flag as it was before the refresh
        this.mIsRecordingInProgress = isRecordingInProgress;
    }

    /**
     * Fills the current action list. Provider actions come first, then seed-specific actions, then
     * streaming links, live TV and the VOD watch-now action. Order matters: addWatchNowVodAction
     * checks for a catch-up action that this method added earlier.
     */
    @Override
    public void addActionItems(ICollectionFields collectionFields)
    {
        // Both provider actions are always tried, whatever the seed type.
        this.addWatchFromProviderOnTvAction(null);
        this.addWatchFromProviderOnDeviceAction(null);
        // Offers and live shows share one path; recordings have their own branch below.
        if (this.mSeed instanceof Offer || this.mSeed instanceof WatchLiveShow)
        {
            this.addWatchFromCatchUpAction();
            if (this.mCompletedRecording != null)
            {
                // A completed recording found by the recording search adds its local watch
                // actions.
                this.addWatchRecordingLocalActions(this.mCompletedRecording);
            }

            // A call-ahead PPV item offers only the rent action, and only until it is rented; it
            // gets no record, delete or modify action.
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
                // Stop/delete and modify act on the in-progress recording and subscription found
                // by processRecordingAvailabilityInfo and processSubscription, which can still be
                // null here.
                this.addDeleteOrStopAction(this.mRecordingInProgress, false);
                this.addModifyAction(this.mRecordingInProgress, this.mSubscription);
                // For a WatchLiveShow seed this is null, so the PPV test gets null.
                Offer ppvOffer = this.mSeed instanceof Offer ? (Offer) this.mSeed : null;
                if (AssetUtils.isPpv(ppvOffer))
                {
                    // A PPV data error is only logged, and PPV type NONE adds nothing, so both
                    // leave the item without PPV or record actions.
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
                    // Non-PPV items get a record action for the seed, with the next upcoming offer
                    // from the season pass info.
                    this.addRecordAction(this.mSeed, this.mNextUpcomingOffer, null);
                }

            }

        }
        else if (this.mSeed instanceof Recording)
        {
            Recording recording1 = (Recording) this.mSeed;
            // For a recording, the record action targets the collection, with no offer.
            this.addRecordAction(null, (ITrioObject) this.mCollectionFields, null);
            this.addDeleteOrStopAction(recording1, false);
            this.addModifyAction(recording1, this.mSubscription);
            this.addWatchRecordingLocalActions(recording1);
        }
        else
        {
            // Any other seed type is reported at level 2; the shared actions below are still
            // added.
            Asserts.INTERNAL_log(2, new DynamicObject(
                new String[]{"className", "fileName", "methodName"},
                new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl", "VideoContentViewModelImpl.hx",
                    "addActionItems"},
                new String[]{"lineNumber"}, new double[]{1503}));
        }

        // The locator model's locators are read by name; the streaming links are added only once
        // that array exists and are told whether it has any entries.
        if (this.mLocatorModel != null && (Array) Runtime.getField(this.mLocatorModel, "locators", true) != null)
        {
            this.addStreamingVideoLinksToMyShows(
                ((Array) Runtime.getField(this.mLocatorModel, "locators", true)).length > 0);
        }

        // A live offer among the broadcast offers adds a LIVE TV action.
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

        this.addWatchNowVodAction();
    }

    /**
     * Adds PPV actions for an impulse PPV offer. The target offer must be set and carry fields 375
     * and 486, and a device must be present; the device's recording ability, the rented flag and
     * the PPV recordable and copy-protect flags then pick the action.
     */
    public void addImpulsePpvActions(Offer ppvOffer)
    {
        // The PPV target offer must be present and carry both fields 375 and 486
        TrioObject ppvTargetOffer = this.mPpvTargetOffer;
        if (ppvTargetOffer == null)
        {
            return;
        }
        // Each presence check first marks the field as asked for in mHasCalled, even when the
        // method then returns.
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
        if (device == null)
        {
            return;
        }

        boolean isRented = this.mIsRented;
        boolean canRecord = device.canRecord();

        // Not rented: rent-only when the device can't record, the offer isn't recordable or it is
        // copy protected; otherwise rent-and-record. Rented: a record action only when all three
        // allow it. Example: rented, device records, recordable, not protected gives a record
        // action.
        if (!isRented)
        {
            if (!canRecord || !this.mIsPpvRecordable || this.mIsPpvCopyProtected)
            {
                // The offer id comes from field 153 of the argument offer, while the action also
                // receives the separate target offer.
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

    /**
     * START_MANUAL_RECORDING becomes a single-time recording of the current channel starting now;
     * other action types go to the superclass. getRecordActionType produces START_MANUAL_RECORDING
     * when its second flag is false.
     */
    @Override
    public void addSubscribeAction(ActionType actionType, ITrioObject seed)
    {
        if (actionType == ActionType.START_MANUAL_RECORDING)
        {
            // 1800 is passed as a literal here; MANUAL_RECORDING_DURATION_SECONDS holds the same
            // value but is not read.
            SingleTimeChannelSource singleTimeChannelSource = SingleTimeChannelSource.create(
                this.mChannel, 1800, TimeUtil.getNowTime());
            // addActionIfNotExists keeps a second call from adding a duplicate manual recording
            // entry.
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
     * Adds the CDN VOD watch action for VOD items unless a catch-up watch action is already in the
     * list, so it must run after addWatchFromCatchUpAction.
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
	/*
	** Load and clear data.
	*/

	@Override
	public void clearData()
	{
		// Intentionally empty.
	}

	/**
	 * Stores the content fields and derives mTmsId from them; the other content values are handled
	 * elsewhere.
	 */
	public void applyContentData(IContentFields cfs)
	{
		mContentFields = cfs;

		String id = "";

		// Defaults to the empty string, so a missing partner content id leads to the content id
		// branches.
		mTmsId = cfs.getPartnerContentIdOrDefault("");
		if (mTmsId.length() > 0)
			{
				// strip off any prefix
				int i = mTmsId.indexOf(".");
				// indexOf gives -1 when there is no dot, so substring(0) keeps the whole id:
				// "EP123" stays "EP123", "EP.123" becomes "123".
				mTmsId = mTmsId.substring(i + 1);
				// Returns so that the assignment at the end does not overwrite the stripped value.
				return;
			}
		else if (cfs.hasContentId())
			{
				id = cfs.get_contentId().toString();
			}
		else
			{
				// With neither id, mTmsId keeps the empty string it was given above.
				return;
			}

		mTmsId = id;
	}

	/**
	 * Stores the collection fields, lets the superclass copy them into the model, then flags adult
	 * content from the category label.
	 */
	public void applyCollectionData(ICollectionFields cfs)
	{
		mCollectionFields = cfs;

		updateModelWithCollectionFields(cfs);

		if (!mIsAdult && mCategoryLabel != null)
			{
			// The test ignores case and matches anywhere in the label: "Adult Comedy" sets the
			// flag. The flag is only ever turned on here, never off.
			if (mCategoryLabel.length() != 0 && mCategoryLabel.toUpperCase().indexOf("ADULT") != -1)
			{
				mIsAdult = true;
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Adult category");
			}
		}
	}

	/**
	 * Copies an offer's fields into this model: ids, video resolution, accessibility flags,
	 * availability, partner, network transport, adult and start-over flags, PPV type and channel.
	 * Recordings are passed here as offer fields too.
	 */
	public void applyOfferData(IOfferFields ofs)
	{
		mOfferFields = ofs;

		// An offer without an id gets the literal id "nil" rather than null, so callers such as
		// getVodOfferId can always call toString.
		mSeedOfferId = ofs.getOfferIdOrDefault(new Id("nil"));
		mIsHd = (AssetUtils.getVideoResolution(ofs) == VideoResolution.HD);
		mIsUhd = (AssetUtils.getVideoResolution(ofs) == VideoResolution.UHD);
		// The defaults are boxed Booleans, so Runtime.toBool turns them into primitives; missing
		// fields give false.
		mIsThreeD = haxe.lang.Runtime.toBool(ofs.getIsThreeDOrDefault(Boolean.FALSE));
		mIsRepeat = haxe.lang.Runtime.toBool(ofs.getRepeatOrDefault(Boolean.FALSE));
		mHasCc = haxe.lang.Runtime.toBool(ofs.getCcOrDefault(Boolean.FALSE));
		mHasSignLanguage = haxe.lang.Runtime.toBool(ofs.getHasSignLanguageOrDefault(Boolean.FALSE));
		mHasAudioDescription = haxe.lang.Runtime.toBool(ofs.getHasAudioDescriptionOrDefault(Boolean.FALSE));
		// Stays null when the offer has no end of availability; hasAvailableEndTime reports that.
		mAvailableEndTime = ofs.getAvailableEndTimeOrDefault(null);
		mPartnerId = PartnerUtils.getVideoProviderPartnerId(ofs);
		mResolutionType = AssetUtils.getResolutionTypeFromVideoResolution(AssetUtils.getVideoResolution(ofs));
		mIsNetworkBased = ofs.hasTransportType() &&
			(ofs.get_transportType() == OfferTransportType.MRV ||
			 ofs.get_transportType() == OfferTransportType.CDS);

		if (!mIsAdult && ofs.hasIsAdult() && ofs.get_isAdult())
			{
				mIsAdult = true;
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Adult content");
			}

		Device device = getDevice();
		// Start-over needs the offer to be a start-over offer and either the partner search flag
		// turned on or a device that supports start-over; without a device only the flag can allow
		// it.
		mIsStartover = ((RuntimeValues.getBool(RuntimeValueEnum.ENABLE_VOD_START_OVER_CATCH_UP_OFFER_SEARCH_FOR_PARTNER, null, null)) || (device != null && device.isSocuSupported())) && AssetUtils.isOfferStartover(ofs);
		// CDS is the default, so an offer without a transport type is never treated as PPV.
		if (ofs.getTransportTypeOrDefault(OfferTransportType.CDS) == OfferTransportType.PPV)
			{
				// The PPV type comes from the offer's channel, or from null when it has none.
				set_mPpvType(PpvOfferUtils.getPpvType(ofs.getChannelOrDefault(null)));
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "PPV type: " + Std.string(mPpvType));
			}

		// Cleared before the channel check so that an offer without a channel ends with the flag
		// false.
		this.mIsChannelDirectTune = false;

		if (ofs.hasChannel())
			{
				// Called for its side effect of filling mChannelItemModel; a cached model from an
				// earlier call is reused.
				getChannelItemModel();
				ChannelItemModel cim = this.mChannelItemModel;
				if (cim == null) {
					String className = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.WARNING, className.substring(className.lastIndexOf(".") + 1), "CIM not found");
				}
				else if (cim.getChannel() != null)
				{
					// The offer's own channel is replaced with the channel model's copy, so the
					// seed object changes and later reads of it see that channel.
					ofs.set_channel(this.mChannelItemModel.getChannel());

					this.mIsChannelDirectTune = this.mChannelItemModel.isJump();
				}

				// Channel values come from the replaced channel when there was one; the return
				// skips the reset below.
				applyChannelData(ofs.get_channel());
				return;
			}

		// Only these channel values are reset; favorite, received, entitled and similar flags keep
		// whatever they held before.
		mChannelNum = null;
		mStationId = null;
		mStbChannelId = null;
		mIsChannelPreWatershed = false;
		mIsChannelHd = false;
		mIsChannelUhd = false;
		mChannelAffiliate = "";
	}

	/**
	 * Copies a channel's trio fields into the mChannel* flags and ids. Missing boolean fields
	 * become false, while the theme, service id and source type keep their previous values when
	 * absent.
	 */
	public void applyChannelData(Channel channel)
	{
		setChannelDataFromChannel(channel);
		mChannel = channel;
		mChannelNum = (ChannelNumber) channel.mFields.get(203);
		mStationId = (Id) channel.mFields.get(206);
		mStbChannelId = (Id) channel.mFields.get(201);
		Object preWatershed = channel.mFields.get(191);
		mIsChannelPreWatershed = haxe.lang.Runtime.toBool(preWatershed == null ? Boolean.FALSE : preWatershed);
		// Field 176 is the service theme; when present it decides both the adult and the radio
		// flag.
		channel.mHasCalled.set(176, Boolean.TRUE);
		if (channel.mFields.get(176) != null)
			{
				channel.mDescriptor.auditGetValue(176, channel.mHasCalled.exists(176), channel.mFields.exists(176));
				mIsChannelAdult = (ChannelServiceTheme) channel.mFields.get(176) == ChannelServiceTheme.ADULT;
				channel.mDescriptor.auditGetValue(176, channel.mHasCalled.exists(176), channel.mFields.exists(176));
				mIsChannelRadio = (ChannelServiceTheme) channel.mFields.get(176) == ChannelServiceTheme.RADIO;
			}
		Object received = channel.mFields.get(192);
		mIsChannelReceived = haxe.lang.Runtime.toBool(received == null ? Boolean.FALSE : received);
		Object entitled = channel.mFields.get(185);
		mIsChannelEntitled = haxe.lang.Runtime.toBool(entitled == null ? Boolean.FALSE : entitled);
		Object favorite = channel.mFields.get(186);
		mIsChannelFavorite = haxe.lang.Runtime.toBool(favorite == null ? Boolean.FALSE : favorite);
		Object blocked = channel.mFields.get(182);
		mIsChannelBlocked = haxe.lang.Runtime.toBool(blocked == null ? Boolean.FALSE : blocked);
		Object digital = channel.mFields.get(183);
		mIsChannelDigital = haxe.lang.Runtime.toBool(digital == null ? Boolean.FALSE : digital);
		Object partnerStationId = channel.mFields.get(204);
		// Stays null rather than empty when the channel has no partner station id.
		mPartnerStationId = partnerStationId == null ? null : haxe.lang.Runtime.toString(partnerStationId);
		channel.mHasCalled.set(199, Boolean.TRUE);
		if (channel.mFields.get(199) != null)
			{
				channel.mDescriptor.auditGetValue(199, channel.mHasCalled.exists(199), channel.mFields.exists(199));
				mChannelServiceId = channel.mFields.get(199).toString();
			}
		// A missing resolution makes both HD and UHD false.
		VideoResolution resolution = (VideoResolution) channel.mFields.get(51);
		mIsChannelHd = resolution == VideoResolution.HD;
		mIsChannelUhd = resolution == VideoResolution.UHD;
		Object affiliate = channel.mFields.get(167);
		mChannelAffiliate = affiliate == null ? "" : haxe.lang.Runtime.toString(affiliate);

		// The enum is stored as its name: index to number through gNumbers, then number to name
		// through gNumberToName. createViewWhat reverses this.
		channel.mHasCalled.set(205, Boolean.TRUE);
		if (channel.mFields.get(205) != null)
			{
				channel.mDescriptor.auditGetValue(205, channel.mHasCalled.exists(205), channel.mFields.exists(205));
				mChannelSourceType = TrioHelpers.enumNameFromNumber(
					TrioHelpers.enumNumberFromIndex(Type.enumIndex((ChannelSourceType) channel.mFields.get(205)), ChannelSourceTypeUtils.gNumbers),
					ChannelSourceTypeUtils.gNumberToName);
			}
	}

	/**
	 * Adds this item's own vetoes to the superclass rule. The device must allow OnePass creation,
	 * an Offer seed must carry field 153, the season pass feature must be on where capabilities
	 * are checked, and impulse or errored PPV items never qualify.
	 */
	@Override
	public boolean canScheduleOnePass(CollectionType ctype)
	{
		if (!super.canScheduleOnePass(ctype))
			return false;

		Device device = getDevice();
		if (device == null || !device.canCreateOnePass())
			return false;

		// An Offer seed without field 153 cannot get a OnePass
		if (mSeed instanceof Offer)
		{
			TrioObject offer = (Offer) mSeed;
			offer.mHasCalled.set(153, Boolean.TRUE);
			if (offer.mFields.get(153) == null)
				return false;
		}

		// The season pass feature veto applies only when the capability checker is supported and
		// the device has a feature model.
		FeatureProvider model = device.getSpigotModel();
		if (CapabilityChecker.isSupported() && model != null && !model.get_seasonPassFeature())
			return (false);

		// Impulse PPV and PPV data errors always refuse a OnePass.
		if ((mPpvType == PpvType.IMPULSE) || (mPpvType == PpvType.DATA_ERROR))
		{
			return (false);
		}

		return (true);
	}

	/**
	 * Adds this item's vetoes to the superclass rule for one recording: direct-tune channels, a
	 * missing channel model, VOD, breakaway and call-ahead PPV offers, device feature flags and
	 * showings that already ended.
	 */
	@Override
	public boolean canScheduleSingleRecording(Offer offer)
	{
		// && binds tighter than ||, so PPV offers are refused only when they are call-ahead;
		// impulse PPV can still be recorded.
		if (!super.canScheduleSingleRecording(offer))
			return (false);

		// No single recordings for direct-tune channels, nor for VOD, Breakaway and CallAhead PPV offers.
		if (mIsChannelDirectTune || (getChannelItemModel() == null ||
									 AssetUtils.isVod(offer) ||
									 AssetUtils.isBreakaway(offer) ||
									 AssetUtils.isPpv(offer) && (mPpvType == PpvType.CALL_AHEAD)))
			return (false);

		Device device = getDevice();
		if (device == null)
			return (false);

		FeatureProvider model = device.getSpigotModel();
		// Without a feature model there is no veto from feature flags; with one, any of the four
		// flags being false refuses.
		if (model != null && (!model.get_singleExplicitFeature() || !model.get_liveTvRecordingAllowed() || !model.get_newRecordingsAllowed() || !model.get_channelBannerNormal()))
		{
			return (false);
		}

		// Disable single record action for past showings.
		Date endTime = mEndTime;
		// The local calendar is built from the UTC one on first use. An end time equal to now
		// counts as ended: end 10:00, now 10:00 refuses the recording.
		if (endTime != null)
		{
			if (endTime.calendar == null)
				(endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
			double endMillis = haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
			Date now = TimeUtil.getNowTime();
			if (now.calendar == null)
				(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
			if (endMillis <= haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()))
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Past showing");
				return (false);
			}
		}

		return (true);
	}

	/**
	 * Same device and past-showing checks as canScheduleSingleRecording, without the channel and
	 * offer-type vetoes, for live shows.
	 */
	@Override
	public boolean canScheduleSingleRecordingForWatchLiveShow(WatchLiveShow wlshow, Channel channel)
	{
		if (!super.canScheduleSingleRecordingForWatchLiveShow(wlshow, channel))
			return false;

		Device device = getDevice();
		if (device == null)
			return false;

		FeatureProvider model = device.getSpigotModel();
		if (model != null && (!model.get_singleExplicitFeature() || !model.get_liveTvRecordingAllowed() || !model.get_newRecordingsAllowed() || !model.get_channelBannerNormal()))
		{
			return false;
		}

		Date endTime = mEndTime;
		if (endTime != null)
		{
			if (endTime.calendar == null)
				(endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
			double endMillis = haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
			Date now = TimeUtil.getNowTime();
			if (now.calendar == null)
				(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
			if (endMillis <= haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()))
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Past showing");
				return false;
			}
		}

		return (true);
	}

	@Override
	public boolean canSkipClips()
	{
		return (this.mCanSkipClips);
	}

	/**
	 * This model never provides a sequencer; callers get null.
	 */
	@Override
	public ContentSequencer createContentSequencer(ITrioObject trioObject)
	{
		return null;
	}

	/**
	 * Marked test_overridable in __meta__, like the other create* factories and
	 * getImpulsePpvInfoModel, so it is the point where a different locator model can be
	 * substituted.
	 */
	public LocatorModel createLocatorModel(Id externalMediaId, Function callback)
	{
		return new LocatorModelImpl(externalMediaId, callback);
	}

	/**
	 * Factory for the broadband offers model; arguments are passed through unchanged in the same
	 * order.
	 */
	public BroadbandOffersModel createBroadbandOffersModel(Id offerId, Date startTime, Id channelId, Id stationId, Function callback)
	{
		return new BroadbandOffersModelImpl(offerId, startTime, channelId, stationId, callback);
	}

	/**
	 * Factory for the cloud recording info model; the callback is called when its recordings
	 * arrive.
	 */
	public QueryMinderControl createCloudRecordingInfoModel(Id storageId, Function callback)
	{
		return new CloudRecordingInfoModelImpl(storageId, callback);
	}

	/**
	 * Picks the first-aired date. A master series episode uses the offer's start time with the
	 * flag false; otherwise the content's original air date is used with the flag true, but only
	 * when no date is set yet. A master series episode needs non-null offer fields.
	 */
	public void adjustFirstAiredDate()
	{
		if (mIsMasterSeriesEpisode)
		{
			if (!mOfferFields.hasStartTime())
				return;
			setFirstAiredDate(mOfferFields.get_startTime(), false);
		}
		else
		{
			if (mFirstAiredDate != null || !mContentFields.hasOriginalAirdate())
				return;
			setFirstAiredDate(mContentFields.get_originalAirdate(), true);
		}
	}

	/**
	 * For a live show that is a master series episode, field 248, the field other methods read as
	 * the start time, becomes the first-aired date with the flag false.
	 */
	public void adjustFirstAiredDateByWatchLiveShow()
	{
		if (mSeed instanceof WatchLiveShow && mIsMasterSeriesEpisode)
		{
			TrioObject wls = (WatchLiveShow) mSeed;
			wls.mDescriptor.auditGetValue(248, wls.mHasCalled.exists(248), wls.mFields.exists(248));
			setFirstAiredDate((Date) wls.mFields.get(248), false);
		}
	}

	/**
	 * Recording state monitors are not used while the remote connection setting is turned on.
	 */
	public boolean canMonitorRecordingState()
	{
		return !RuntimeValues.getBool(RuntimeValueEnum.REMOTE_CONNECTION_TO_MIND_ENABLED, null, null);
	}

	/**
	 * Background question-and-answer query tagged with this class's name; the excitement rating
	 * factory below builds the same kind of query.
	 */
	public Query createMetacriticRatingQueryQuestionAnswer(ITrioObject trioObject)
	{
		return QueryFactory2.get_factory().createQuestionAnswer(trioObject, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
	}

	/**
	 * Same background query as the editorial rating factory; the two are kept separate so each can
	 * be substituted on its own.
	 */
	public Query createExcitementRatingQueryQuestionAnswer(ITrioObject trioObject)
	{
		return QueryFactory2.get_factory().createQuestionAnswer(trioObject, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
	}

	/**
	 * Destroys any current list before the superclass makes a new one, so refreshActionList never
	 * leaves an old list alive.
	 */
	@Override
	public ActionListModel2 createActionListModel()
	{
		if (mActionListModel != null)
		{
			mActionListModel.destroy();
			mActionListModel = null;
		}

		return super.createActionListModel();
	}
	
	/**
	 * Prefers mRecordingId; otherwise, only while a recording is in progress, uses field 218 of
	 * the in-progress recording. Returns null when neither is available.
	 */
	@Override
	public Id extractRecordingId()
	{
		Id recordingId = null;
		if (this.mRecordingId != null)
		{
			recordingId = this.mRecordingId;
		}
		else if (this.mIsRecordingInProgress && this.mRecordingInProgress != null)
		{
			// field 218 holds the recording id of the in-progress recording
			Object recordingIdValue = this.mRecordingInProgress.mFields.get(218);
			if (recordingIdValue != null)
			{
				recordingId = (Id) recordingIdValue;
			}
		}
		return recordingId;
	}
	
	/**
	 * Describes what is being viewed: an on-demand view for VOD, a broadcast view when channel
	 * number, source type and station id are all known, and null otherwise.
	 */
	public ViewWhat createViewWhat()
	{
		if (this.mIsVod)
		{
			ViewOnDemand v = null;
			Id offerId = null;
			// A partner offer id takes precedence and is turned into an Id by adding a fixed
			// prefix; otherwise the offer id is used, or null.
			offerId = this.mOfferFields.hasPartnerOfferId() ? new Id("tivo:of." + this.mOfferFields.get_partnerOfferId()) :  this.mOfferFields.getOfferIdOrDefault(null);
			if (offerId != null)
			{
				// Without an offer id v stays null and null is returned.
				v = ViewOnDemand.create(offerId);
				
				if (this.mContentFields.hasContentId())
				{
					Id contentId = this.mContentFields.get_contentId();
					v.mDescriptor.auditSetValue(25, contentId);
					v.mFields.set(25, contentId);
				}
				if (this.mPartnerId != null)
				{
					v.mDescriptor.auditSetValue(39, this.mPartnerId);
					v.mFields.set(39, this.mPartnerId);
				}
			}
			return v;
		}
		else if (this.mChannelNumber != null && this.mChannelSourceType != null && this.mStationId != null)
		{
			// The stored source type name is turned back into the enum; the two message strings
			// are passed for a name or index the tables don't contain.
			ChannelSourceType sourceType = (ChannelSourceType) Type.createEnumIndex(ChannelSourceType.class,
					TrioHelpers.enumIndexFromNumber(TrioHelpers.enumNumberFromName(this.mChannelSourceType,
					ChannelSourceTypeUtils.gNameToNumber,
					"com.torvatro.core.trio.ChannelSourceType.fromString() - unknown string:"),
					ChannelSourceTypeUtils.gNumbers,
					"com.torvatro.core.trio.ChannelSourceType.fromString() - unknown index:"), null);
			ViewBroadcast broadcast = ViewBroadcast.create(ChannelNumber.parse(this.mChannelNumber), sourceType, this.mStationId);
			Id recordingId = null;
			// recordingId is filled from field 25 of a live show seed, or from the content id, and
			// may stay null; it is stored in field 2455 of the broadcast either way.
			if (this.mSeed instanceof WatchLiveShow)
			{
				TrioObject liveShow = (WatchLiveShow) this.mSeed;
				liveShow.mDescriptor.auditGetValue(25, liveShow.mHasCalled.exists(25), liveShow.mFields.exists(25));
				recordingId = (Id) liveShow.mFields.get(25);
			}
			else if (this.mContentFields.hasContentId())
			{
				recordingId = this.mContentFields.get_contentId();
			}

			broadcast.mDescriptor.auditSetValue(2455, recordingId);
			broadcast.mFields.set(2455, recordingId);
			return broadcast;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Starts a background search for recordings matching the seed. It runs only on devices that
	 * record locally without a cloud scheduler, and never for VOD or call-ahead PPV; any earlier
	 * search is destroyed first.
	 */
	public void findAvailableRecordings()
	{
		
		if (this.mRecordingQuery != null)
		{
			this.mRecordingQuery.destroy();
			this.mRecordingQuery = null;
		}
		Device device = this.getDevice();
		if (device != null && device.canRecord() && !device.hasCloudScheduler())
		{
			if (!this.mIsVod && !(this.mPpvType == PpvType.CALL_AHEAD))
			{
				RecordingSearch findRecordingQuery = null;
				if (this.mSeed instanceof Recording)
				{
					// For a Recording seed a search is built only when it is in progress and
					// carries field 218; a completed recording builds none and the method returns.
					TrioObject r = (Recording) this.mSeed;
					/* if we are 'in progress', then jack up the search for 'in progress' recordings, not 'completed' search */
					Object bodyStateValue = r.mFields.get(5);
					RecordingBodyState bodyState = bodyStateValue == null ? null : (RecordingBodyState) bodyStateValue;
					boolean isRecordingInProgress = (bodyState == RecordingBodyState.IN_PROGRESS);
					boolean isRecordingIdAvailable = false;
					if (isRecordingInProgress)
					{
						r.mHasCalled.set(218, Boolean.TRUE);
						isRecordingIdAvailable = (r.mFields.get(218) != null);
					}
					if (isRecordingInProgress && isRecordingIdAvailable)
					{
						r.mDescriptor.auditGetValue(80, r.mHasCalled.exists(80), r.mFields.exists(80));
						Id associatedBodyId = (Id) r.mFields.get(80);
						r.mDescriptor.auditGetValue(218, r.mHasCalled.exists(218), r.mFields.exists(218));
						// The in-progress search uses field 80 and field 218 of the recording.
						findRecordingQuery = BookmarkRequests.createRecordingSearchForInProgressRecording(associatedBodyId, (Id) r.mFields.get(218));
					}
				}
				else if (this.mContentFields.hasContentId())
				{
					// For other seeds the content id is preferred, then the collection id;
					// mCollectionFields must be non-null to get there.
					findRecordingQuery = BookmarkRequests.createRecordingQueryForContent(this.mContentFields.get_contentId(), this.getBodyId());
				}
				else if (this.mCollectionFields.hasCollectionId())
				{
					findRecordingQuery = BookmarkRequests.createRecordingQueryForCollection(this.mCollectionFields.get_collectionId(), this.getBodyId(), null, null);
				}
				
				if (findRecordingQuery == null)
				{
					return;
				}
				
				this.mRecordingQuery = QueryFactory2.get_factory().createQuestionAnswer(findRecordingQuery, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
				// Response and error both go to the same handler, so the query is always cleared
				// and notifyModelReady always runs.
				this.mRecordingQuery.get_responseSignal().add(new Closure(this, "handleRecordingSearchResponse"));
				this.mRecordingQuery.get_errorSignal().add(new Closure(this, "handleRecordingSearchResponse"));
				// Once started, mRecordingQuery is non-null, which holds back notifyModelReady
				// until the handler runs.
				this.mRecordingQuery.start(null, null);
				String className = Type.getClassName(Type.getClass(this));
				String shortClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				String seedName;
				if (this.mSeed == null)
				{
					seedName = "null";
				}
				else
				{
					String seedClassName = Type.getClassName(Type.getClass(this.mSeed));
					seedName = StringExt.substr(seedClassName, StringExt.lastIndexOf(seedClassName, ".", null) + 1, null);
				}
				Logger.feedLogger(LogLevel.INFO, shortClassName, "Recording search started for " + seedName);
			}
		}
	}
	
	/**
	 * Starts an excitement rating search only when critic ratings are enabled, the seed is not a
	 * live show, the category includes a sports event and a content id exists.
	 */
	public void findCriticRating()
	{
		if (this.mExcitementRatingQuery != null)
		{
			this.mExcitementRatingQuery.destroy();
			this.mExcitementRatingQuery = null;
		}
		
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CRITIC_RATING, null, null) && !(this.mSeed instanceof WatchLiveShow) && AssetUtils.hasSportsEvent(this.mContentFields.get_category()) && this.mContentFields.hasContentId())
		{
			ITrioObject q = BookmarkRequests.createExcitementCriticRatingSearch(this.mContentFields.get_contentId());
			this.mExcitementRatingQuery = this.createExcitementRatingQueryQuestionAnswer(q);
			this.mExcitementRatingQuery.get_responseSignal().add(new Closure(this, "handleExcitementCriticRatingSearchResponse"));
			// Errors go to the same handler, which clears the query either way.
			this.mExcitementRatingQuery.get_errorSignal().add(new Closure(this, "handleExcitementCriticRatingSearchResponse"));
			this.mExcitementRatingQuery.start(null, null);
		}
	}
	
	/**
	 * Picks the arguments for playback: a recording id first, then VOD, then the channel; returns
	 * null when none applies. The shared instance cache is cleared on every call.
	 */
	@Override
	public ScreenArgumentModel createScreenArgumentModel(boolean isPlaying)
	{
		ScreenArgumentModelBase args = null;
		if (this.mRecordingId != null)
		{
			if (AssetUtils.isCloudRecordingId(this.mRecordingId))
			{
				// Cloud recording ids get the cloud model; both recording models receive
				// !isPlaying.
				args = new CloudRecordingArgumentModel(this.mRecordingId.toString(), !isPlaying, null);
			}
			else
			{
				args = new WatchVideoRecordingScreenArgumentModel(this.mRecordingId.toString(), !isPlaying, null);
			}
		}
		else if (this.mIsVod)
		{
			// IP VOD asks for HLS; other VOD passes null as the streaming type.
			args = new OfferArgumentModel(this.mSeedOfferId.toString(), this.mIsIpVod ? MediaStreamingType.HLS : null, false, isPlaying, null, null);
		}
		else if (this.getChannelItemModel() != null)
		{
			args = new ChannelArgumentModel(this.getChannelItemModel(), null, null);
		}
		String className = Type.getClassName(Type.getClass(this));
		String shortClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, shortClassName, "createScreenArgumentModel: " + Std.string(args));
		SharedInstanceCache.get().clear();
		return args;
	}
	
	/**
	 * Marks the model not ready, stops listening for inband ratings and releases every query,
	 * monitor and cached model, then lets the superclass clean up; the action list is released
	 * only after super.destroy has run.
	 */
	@Override
	public void destroy()
	{
		this.mIsReady = false;
		Device device = this.getDevice();
		GlobalMonitoringQueryModel globalMonitoringQueryModel = device != null ? device.getGlobalMonitoringQueryModel() : null;
		if (globalMonitoringQueryModel != null)
		{
			globalMonitoringQueryModel.removeMonitorQueryListener(MonitorQueryEvents.INBAND_RATING, this);
		}
		if (this.mRecordingQuery != null)
		{
			this.mRecordingQuery.destroy();
			this.mRecordingQuery = null;
		}
		if (this.mIpPpvInfoGetQuery != null)
		{
			this.mIpPpvInfoGetQuery.destroy();
			this.mIpPpvInfoGetQuery = null;
		}
		if (this.mExcitementRatingQuery != null)
		{
			this.mExcitementRatingQuery.destroy();
			this.mExcitementRatingQuery = null;
		}
		if (this.mMetacriticRatingQuery != null)
		{
			this.mMetacriticRatingQuery.destroy();
			this.mMetacriticRatingQuery = null;
		}
		if (this.mRecordingStateMonitor != null)
		{
			this.mRecordingStateMonitor.destroy();
			this.mRecordingStateMonitor = null;
		}
		if (this.mGetFromModel != null)
		{
			this.mGetFromModel.destroy();
			this.mGetFromModel = null;
		}
		if (this.mLocatorModel != null)
		{
			this.mLocatorModel.destroy();
			this.mLocatorModel = null;
		}
		if (this.mSeasonPassInfoModel != null)
		{
			this.mSeasonPassInfoModel.destroy();
			this.mSeasonPassInfoModel = null;
		}
		if (this.mImpulsePpvInfoModel != null)
		{
			this.mImpulsePpvInfoModel.destroy();
			this.mImpulsePpvInfoModel = null;
		}
		if (this.mCloudRecordingInfoModel != null)
		{
			this.mCloudRecordingInfoModel.destroy();
			this.mCloudRecordingInfoModel = null;
		}
		if (this.mBroadbandOffersModel != null)
		{
			this.mBroadbandOffersModel.destroy();
			this.mBroadbandOffersModel = null;
		}
		if (this.mUpNextOfferModel != null)
		{
			this.mUpNextOfferModel.destroy();
			this.mUpNextOfferModel = null;
		}
		if (this.mPlayNextModel != null)
		{
			this.mPlayNextModel.destroy();
			this.mPlayNextModel = null;
		}
		if (this.mAdLinkModel != null) {
			this.mAdLinkModel.destroy();
			this.mAdLinkModel = null;
		}
		super.destroy();
		if (this.mActionListModel != null)
		{
			this.mActionListModel.destroy();
			this.mActionListModel = null;
		}
	}
	
	/**
	 * Builds a plain content model for the seed: an OfferContentViewModel for offers and live
	 * shows, a RecordingContentViewModel for local recordings, and a collection model wrapped
	 * around a MyShowsItem for cloud recordings.
	 */
	@Override
	public ContentViewModel createProgramContentViewModel()
	{
		ContentViewModel result = null;
		if (this.mSeed instanceof Offer || this.mSeed instanceof WatchLiveShow)
		{
			if (this.mSeed instanceof Offer)
			{
				result = new OfferContentViewModel(this.mSeed, null, null, null, null, null);
			}
			else if (this.mSeed instanceof WatchLiveShow)
			{
				result = new OfferContentViewModel(this.mSeed, null, null, null, null, null);
			}
		}
		else if (this.mSeed instanceof Recording)
		{
			if (!AssetUtils.isCloudRecordingId(this.mRecordingId))
			{
				result = new RecordingContentViewModel(this.mSeed, null);
			}
			else
			{
				/* cloud recording */
				MyShowsItem collection = MyShowsItem.create(this.getBodyId(), 1, "", false, this.mRecordingId, this.mIsNew ? 1 : 0,
						this.mStartTime, this.mTitleModel.getTitle());
				Id collectionId = this.mCollectionFields.getCollectionIdOrDefault(null);
				collection.mDescriptor.auditSetValue(238, collectionId);
				collection.mFields.set(238, collectionId);
				Id contentId = this.mContentFields.getContentIdOrDefault(null);
				collection.mDescriptor.auditSetValue(25, contentId);
				collection.mFields.set(25, contentId);
				CollectionType collectionType = this.mCollectionType;
				collection.mDescriptor.auditSetValue(239, collectionType);
				collection.mFields.set(239, collectionType);
				result = new CollectionContentViewModel(collection, null);
			}
		}
		else
		{
			// Any other seed type is reported at level 2 and null is returned.
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl",
					"VideoContentViewModelImpl.hx", "createProgramContentViewModel"}, new String[]{"lineNumber"},
					new double[]{248.0}));
		}
		return result;
	}
	
	/**
	 * Factory for the season pass model; the callback runs when its data arrives.
	 */
	public SeasonPassInfoModel createSeasonPassInfoModel(Id seasonPassBodyId, Array<Id> recordedInstances, Function cb)
	{
		return new SeasonPassInfoModelImpl(seasonPassBodyId, recordedInstances, cb);
	}
	
	/**
	 * The model always reports back to onUpNextInfoFetched on this object.
	 */
	public UpNextOfferModel createUpNextOfferModel(Channel currentBroadcast, Date endTime, Function handler)
	{
		return new UpNextOfferModelImpl(currentBroadcast, endTime, new Closure(this, "onUpNextInfoFetched"));
	}
	
	/**
	 * Starts the IP PPV offer lookup for an Offer seed. Any earlier lookup is destroyed first, and
	 * mPpvTargetOffer is reset from the seed on every call.
	 */
	public void findImpulsePpvInfo()
	{
		if (this.mIpPpvInfoGetQuery != null)
		{
			this.mIpPpvInfoGetQuery.destroy();
			this.mIpPpvInfoGetQuery = null;
		}
		if (this.mSeed instanceof Offer)
		{
			// A non-Offer seed leaves the target null, so addImpulsePpvActions and isSamePpvOffer
			// then do nothing.
			this.mPpvTargetOffer = (Offer) this.mSeed;
		}
		else
		{
			this.mPpvTargetOffer = null;
		}
		// the offer needs both a channel (133) and a start time (248) to look up its pay-per-view info
		boolean canFetchPpvInfo = false;
		// Only IP PPV offers that support watching are looked up.
		if (this.mIsIpPpv && PpvOfferUtils.isWatchOfferSupported(this.mPpvTargetOffer))
		{
			this.mPpvTargetOffer.mHasCalled.set(133, Boolean.TRUE);
			if (this.mPpvTargetOffer.mFields.get(133) != null)
			{
				this.mPpvTargetOffer.mHasCalled.set(248, Boolean.TRUE);
				canFetchPpvInfo = (this.mPpvTargetOffer.mFields.get(248) != null);
			}
		}
		if (canFetchPpvInfo)
		{
			Device device = this.getDevice();
			if (device == null)
			{
				// Without a device no query starts, so mIpPpvInfoGetQuery stays null and cannot
				// hold back readiness.
				return;
			}
			String hostBodyId = device.getHostBodyId();
			Object offerIdValue = this.mPpvTargetOffer.mFields.get(153);
			Id offerId = offerIdValue == null ? null : (Id) offerIdValue;
			// The host body id is preferred; getBodyId is the fallback.
			Id bodyId = hostBodyId != null ? new Id(hostBodyId) : this.getBodyId();
			this.mPpvTargetOffer.mDescriptor.auditGetValue(133, this.mPpvTargetOffer.mHasCalled.exists(133),
					this.mPpvTargetOffer.mFields.exists(133));
			Channel channel = (Channel) this.mPpvTargetOffer.mFields.get(133);
			this.mPpvTargetOffer.mDescriptor.auditGetValue(248, this.mPpvTargetOffer.mHasCalled.exists(248),
					this.mPpvTargetOffer.mFields.exists(248));
			Date startTime = (Date) this.mPpvTargetOffer.mFields.get(248);
			ITrioObject ppvOfferGet = BookmarkRequests.createPpvOfferGet(offerId, bodyId, channel, startTime);
			this.mIpPpvInfoGetQuery = QueryFactory2.get_factory().createQuestionAnswer(ppvOfferGet, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
			// Response and error share one handler, which clears the query and notifies.
			this.mIpPpvInfoGetQuery.get_responseSignal().add(new Closure(this, "handleImpulsePpvResponse"));
			this.mIpPpvInfoGetQuery.get_errorSignal().add(new Closure(this, "handleImpulsePpvResponse"));
			this.mIpPpvInfoGetQuery.start(null, null);
		}
	}

    /**
     * Starts an editorial rating search for movies. A live show supplies field 25 as the content
     * id; other seeds need content fields with a content id, or none at all, in which case a null
     * id is passed to the factory.
     */
    public void findMetacriticRating() {
        if (this.mMetacriticRatingQuery != null) {
            this.mMetacriticRatingQuery.destroy();
            this.mMetacriticRatingQuery = null;
        }
        if (this.mCollectionType == CollectionType.MOVIE) {
            if (this.mContentFields == null || this.mContentFields.hasContentId()) {
                Id contentId;
                if (this.mSeed instanceof WatchLiveShow) {
                    TrioObject watchLiveShow = (WatchLiveShow) this.mSeed;
                    watchLiveShow.mDescriptor.auditGetValue(25, watchLiveShow.mHasCalled.exists(25), watchLiveShow.mFields.exists(25));
                    contentId = (Id) watchLiveShow.mFields.get(25);
                } else {
                    contentId = this.mContentFields != null ? this.mContentFields.get_contentId() : null;
                }

                EditorialCriticRatingSearch searchCriteria = CriticRatingSearchFactory.createEditorialCriticRatingSearch(contentId);
                // The factory can return null; then no query starts and mMetacriticRatingQuery
                // stays null.
                if (searchCriteria == null) {
                    return;
                }
                this.mMetacriticRatingQuery = this.createMetacriticRatingQueryQuestionAnswer(searchCriteria);
                this.mMetacriticRatingQuery.get_responseSignal().add(new Closure(this, "handleMetacriticRatingSearchResponse"));
                this.mMetacriticRatingQuery.get_errorSignal().add(new Closure(this, "handleMetacriticRatingSearchResponse"));
                this.mMetacriticRatingQuery.start(null, null);
            }
        }
    }

    @Override
    public String getActorsList() {
        return AssetUtils.getActorsListInOrder(this.mCredits);
    }

    /**
     * Returns milliseconds from the local calendar, built from the UTC calendar on first use. 0
     * means no time; hasActualStartTime tells a real 0 apart.
     */
    @Override
    public double getActualStartTime() {
        Date actualStartTime = this.mActualStartTime;
        if (actualStartTime != null) {
            // The local calendar is created lazily from the UTC one
            if (actualStartTime.calendar == null) {
                actualStartTime.calendar = new GregorianCalendar();
                actualStartTime.calendar.setTimeInMillis(actualStartTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(actualStartTime.calendar.getTimeInMillis());
        }
        return 0;
    }

    /**
     * Live items with a known station get a new auto-launch link model on each call; VOD items and
     * items without a station get null.
     */
    @Override
    public AppLinkModel getAutoLaunchAppLinkModel() {
        if (!this.mIsVod && this.mStationId != null) {
            UiElementSearch search = AppLinkSearchFactory.createAppSearch(this.getBodyId(), this.mStationId, UiDisplayArea.LIVE_TV, ButtonType.ABCD_JUMP_TO_APP_BOUND_AUTO_LAUNCH);

            return new AppLinkModelImpl(search, null);
        }
        return null;
    }

    /**
     * Same conversion as getActualStartTime, for the end of availability; 0 when unset.
     */
    @Override
    public double getAvailableEndTime() {
        Date availableEndTime = this.mAvailableEndTime;
        if (availableEndTime != null) {
            // The local calendar is created lazily from the UTC one
            if (availableEndTime.calendar == null) {
                availableEndTime.calendar = new GregorianCalendar();
                availableEndTime.calendar.setTimeInMillis(availableEndTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(availableEndTime.calendar.getTimeInMillis());
        }
        return 0;
    }

    /**
     * Falls back to the id "-" when there is no device, so callers always get an Id object.
     */
    public Id getBodyId() {
        Device deviceModel = this.getDevice();
        return new Id(haxe.lang.Runtime.toString(deviceModel != null ? deviceModel.getBodyId() : "-"));
    }

    /**
     * A new bound-app link model for the station on every call, or null without a station id.
     */
    @Override
    public AppLinkModel getBoundAppLinkModel() {
        if (this.mStationId == null) {
            return null;
        }
        UiElementSearch search = AppLinkSearchFactory.createAppSearch(this.getBodyId(), this.mStationId, UiDisplayArea.LIVE_TV, ButtonType.ABCD_JUMP_TO_APP_BOUND);

        return new AppLinkModelImpl(search, null);
    }

    /**
     * Builds the broadband offers model once, when watching from a provider is enabled for live TV
     * and the channel is not direct-tune but is found and entitled. A null return means nothing
     * was built.
     */
    @Override
    public ImpulsePpvInfoModelInterface getBroadbandOffersFetcher() {
        if (this.mBroadbandOffersModel == null
            && RuntimeValues.getBool(RuntimeValueEnum.WATCH_FROM_PROVIDER_ENABLED_FOR_LIVE_TV, null, null)
            && !this.isChannelDirectTune()
            && this.getChannelItemModel() != null
            && this.getChannelItemModel().isEntitled()
        ) {
            Id allOfferSearchConfigId = null;
            Date allOfferSearchOfferingDate = null;
            Id allOfferSearchStationId = null;
            Id broadbandOfferContentId;

            ITrioObject seed = this.mSeed;
            // For a live show, field 25 supplies both the config id and the content id, with field
            // 248 as the date and field 206 as the station.
            if (seed instanceof WatchLiveShow) {
                TrioObject wls = (WatchLiveShow) seed;
                wls.mDescriptor.auditGetValue(25, wls.mHasCalled.exists(25), wls.mFields.exists(25));
                allOfferSearchConfigId = (Id) wls.mFields.get(25);
                wls.mDescriptor.auditGetValue(248, wls.mHasCalled.exists(248), wls.mFields.exists(248));
                allOfferSearchOfferingDate = (Date) wls.mFields.get(248);
                wls.mDescriptor.auditGetValue(206, wls.mHasCalled.exists(206), wls.mFields.exists(206));
                allOfferSearchStationId = (Id) wls.mFields.get(206);
                wls.mDescriptor.auditGetValue(25, wls.mHasCalled.exists(25), wls.mFields.exists(25));
                broadbandOfferContentId = (Id) wls.mFields.get(25);
            } else {
                if (seed instanceof Offer) {
                    TrioObject offer = (Offer) seed;
                    Object configIdValue = offer.mFields.get(25);
                    allOfferSearchConfigId = configIdValue == null ? null : (Id) configIdValue;
                    // For an offer, date and station are taken only when field 25, the channel,
                    // the channel's station and field 248 are all present; otherwise both stay
                    // null.
                    boolean hasChannelAndDate = false;
                    if (allOfferSearchConfigId != null) {
                        offer.mHasCalled.set(133, Boolean.TRUE);
                        if (offer.mFields.get(133) != null) {
                            offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                            TrioObject channel = (Channel) offer.mFields.get(133);
                            channel.mHasCalled.set(206, Boolean.TRUE);
                            if (channel.mFields.get(206) != null) {
                                offer.mHasCalled.set(248, Boolean.TRUE);
                                hasChannelAndDate = offer.mFields.get(248) != null;
                            }
                        }
                    }
                    if (hasChannelAndDate) {
                        offer.mDescriptor.auditGetValue(248, offer.mHasCalled.exists(248), offer.mFields.exists(248));
                        allOfferSearchOfferingDate = (Date) offer.mFields.get(248);
                        offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                        TrioObject channel = (Channel) offer.mFields.get(133);
                        channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
                        allOfferSearchStationId = (Id) channel.mFields.get(206);
                    }
                }

                // Movies without a content id fall back to the collection id; with no id at all no
                // model is built.
                broadbandOfferContentId = this.mContentFields.getContentIdOrDefault(null);
                if (broadbandOfferContentId == null && this.mIsMovie) {
                    broadbandOfferContentId = this.mCollectionFields.getCollectionIdOrDefault(null);
                }
            }

            if (broadbandOfferContentId != null) {
                this.mBroadbandOffersModel = this.createBroadbandOffersModel(allOfferSearchConfigId, allOfferSearchOfferingDate, allOfferSearchStationId, broadbandOfferContentId, new Closure(this, "onBroadbandOffersFetched"));
            }
        }
        return this.mBroadbandOffersModel;
    }

    @Override
    public String getChannelAffiliate() {
        return this.mChannelAffiliate;
    }

    /**
     * Finds this item's channel in the device's channel model and caches it. Only a
     * ChannelItemModel is cached; a null result is not, so later calls try the lookup again.
     */
    @Override
    public Channel2 getChannelItemModel() {
        if (this.mChannelItemModel != null) {
            return this.mChannelItemModel;
        }
        Device device = this.getDevice();
        if (device == null) {
            return null;
        }
        ChannelModel channelModel = device.getChannelModelInternal();
        if (channelModel == null) {
            String className = Type.getClassName(Type.getClass(this));
            String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, logTag, "null channel model");
            return null;
        }

        Channel2 channel2 = null;
        // A live show is looked up by station id, field 206.
        if (this.mSeed instanceof WatchLiveShow) {
            TrioObject wls = (WatchLiveShow) this.mSeed;
            wls.mDescriptor.auditGetValue(206, wls.mHasCalled.exists(206), wls.mFields.exists(206));
            Id stationId = (Id) wls.mFields.get(206);
            channel2 = channelModel.getChannelItemModelByStationId(stationId, null);
            if (channel2 instanceof ChannelItemModel) {
                this.mChannelItemModel = (ChannelItemModel) channel2;
            } else {
                this.mChannelItemModel = null;
            }
            if (this.mChannelItemModel == null) {
                String className = Type.getClassName(Type.getClass(this));
                String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, logTag, "No CIM for stationId " + (stationId != null ? "<?>" : "null"));
            }
            return this.mChannelItemModel;
        } else if (this.mOfferFields != null && this.mOfferFields.hasChannel()) {
            // An offer's channel is looked up by set-top box channel id (201) when present;
            // otherwise VOD uses the station id (206), streaming clients try the channel id (172)
            // then number and station, and other clients use a channel identifier.
            Channel channel = this.mOfferFields.get_channel();
            channel.mHasCalled.set(201, Boolean.TRUE);
            if (channel.mFields.get(201) != null) {
                channel.mDescriptor.auditGetValue(201, channel.mHasCalled.exists(201), channel.mFields.exists(201));
                Id stbChannelId = (Id) channel.mFields.get(201);
                channel2 = channelModel.getChannelItemModelByStbChannelIdString(stbChannelId.toString());
            } else {
                boolean isVod = false;
                if (this.mIsVod) {
                    channel.mHasCalled.set(206, Boolean.TRUE);
                    isVod = channel.mFields.get(206) != null;
                }
                if (isVod) {
                    String className = Type.getClassName(Type.getClass(this));
                    String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, logTag, "CVM is Vod with channel " + "<?>");
                    channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
                    channel2 = PlayerEventUtil.getChannelByStationId(channelModel, ((Id) channel.mFields.get(206)).toString());
                } else if (VideoPlayerModelImpl.get().isStreamingClient()) {
                    channel.mHasCalled.set(172, Boolean.TRUE);
                    if (channel.mFields.get(172) != null) {
                        String className = Type.getClassName(Type.getClass(this));
                        String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                        channel.mDescriptor.auditGetValue(172, channel.mHasCalled.exists(172), channel.mFields.exists(172));
                        Logger.feedLogger(LogLevel.INFO, logTag, "Channel lookup by ID " + ((Id) channel.mFields.get(172) == null ? "null" : "<?>"));
                        Array<Channel2> allChannels = channelModel.getAllChannelArray();
                        channel.mDescriptor.auditGetValue(172, channel.mHasCalled.exists(172), channel.mFields.exists(172));
                        channel2 = PlayerEventUtil.getChannelById(allChannels, (Id) channel.mFields.get(172));
                    }
                    // The number lookup runs only when the id lookup found nothing; the station id
                    // is optional there.
                    if (channel2 == null) {
                        channel.mHasCalled.set(203, Boolean.TRUE);
                        if (channel.mFields.get(203) != null) {
                            channel.mDescriptor.auditGetValue(203, channel.mHasCalled.exists(203), channel.mFields.exists(203));
                            String providerChannelNumber = ((ChannelNumber) channel.mFields.get(203)).toString();
                            String stationId = null;
                            channel.mHasCalled.set(206, Boolean.TRUE);
                            if (channel.mFields.get(206) != null) {
                                channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
                                stationId = ((Id) channel.mFields.get(206)).toString();
                            }
                            String className = Type.getClassName(Type.getClass(this));
                            String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, logTag,
                            	"Channel lookup by number " + (providerChannelNumber == null ? "null" : "<?>") + "/" + (stationId == null ? "null" : "<?>"));
                            channel2 = PlayerEventUtil.getChannelByNumber(channelModel.getAllChannelArray(), providerChannelNumber, stationId);
                        }
                    }
                } else {
                    ChannelIdentifier channelIdentifier = AssetUtils.channelIdentifierFromChannel(channel);
                    String className = Type.getClassName(Type.getClass(this));
                    String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, logTag,
                    	"Channel lookup by Identifier " + (channelIdentifier == null ? "null" : "<?>"));
                    channel2 = channelModel.getChannelItemModelByChannelIdentifier(channelIdentifier);
                }
            }
            // A found channel of another Channel2 type is treated as not found.
            if (channel2 instanceof ChannelItemModel) {
                this.mChannelItemModel = (ChannelItemModel) channel2;
            } else {
                this.mChannelItemModel = null;
            }
            if (this.mChannelItemModel != null) {
                String className = Type.getClassName(Type.getClass(this));
                String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, logTag,
                	"Found CIM: " + (this.mChannelItemModel != null ? "<?>" : "null"));
            }
            return this.mChannelItemModel;
        } else {
            return null;
        }
    }

    /**
     * Uses the superclass logo first. Otherwise, when the channel's first field 175 entry carries
     * a destination id (1010), the partner's source logo is stored in mChannelLogoUrl. Returns
     * mChannelLogoUrl, which can be an earlier value or null.
     */
    @Override
    public String getChannelLogoUrl(int width, int height) {
        String logoUrl = super.getChannelLogoUrl(width, height);

        if (logoUrl != null) {
            return logoUrl;
        }

        this.getChannelItemModel();
        boolean channelIsEmpty = this.mChannelItemModel == null || this.mChannelItemModel.getChannel() == null;
        boolean channelIsLogoEmpty = false;
        if (!channelIsEmpty) {
            TrioObject channel = this.mChannelItemModel.getChannel();
            channel.mDescriptor.auditGetValue(175, channel.mHasCalled.exists(175), channel.mFields.exists(175));
            if ((Array) channel.mFields.get(175) == null) {
                channelIsLogoEmpty = true;
            } else {
                TrioObject sameChannel = this.mChannelItemModel.getChannel();
                sameChannel.mDescriptor.auditGetValue(175, sameChannel.mHasCalled.exists(175), sameChannel.mFields.exists(175));
                channelIsLogoEmpty = ((Array) sameChannel.mFields.get(175)).length == 0;
            }
        }
        // A missing channel or an empty or missing field 175 returns null.
        boolean shouldUseDirectTuneInfo = channelIsEmpty || channelIsLogoEmpty;

        if (shouldUseDirectTuneInfo) {
            return null;
        }

        TrioObject channel = this.mChannelItemModel.getChannel();
        channel.mDescriptor.auditGetValue(175, channel.mHasCalled.exists(175), channel.mFields.exists(175));
        Object channelLogoUrl = ((Array) channel.mFields.get(175)).__get(0);
        ChannelNetworkInfoDirectTuneUiDestinationId channelNetworkInfo = channelLogoUrl instanceof ChannelNetworkInfoDirectTuneUiDestinationId
            ? (ChannelNetworkInfoDirectTuneUiDestinationId) channelLogoUrl
            : null;
        boolean hasDestinationId = false;
        if (channelNetworkInfo != null) {
            channelNetworkInfo.mHasCalled.set(1010, Boolean.TRUE);
            hasDestinationId = channelNetworkInfo.mFields.get(1010) != null;
        }
        if (hasDestinationId) {
            Device device = this.getDevice();
            if (device == null) {
                return null;
            }
            channelNetworkInfo.mDescriptor.auditGetValue(1010, channelNetworkInfo.mHasCalled.exists(1010), channelNetworkInfo.mFields.exists(1010));
            PartnerInfoModel partnerInfoModel = device.getPartnerInfoModelByUiDestinationId((Id) channelNetworkInfo.mFields.get(1010));
            if (partnerInfoModel != null) {
                this.mChannelLogoUrl = partnerInfoModel.getSourceLogoUrl(width, height, Boolean.TRUE);
            }
        }
        return this.mChannelLogoUrl;
    }

    @Override
    public String getChannelServiceId() {
        return this.mChannelServiceId;
    }

    /**
     * The enum name stored by applyChannelData, or null when none was set.
     */
    public String getChannelSourceType() {
        return this.mChannelSourceType;
    }

    /**
     * Text of the station id, or null.
     */
    @Override
    public String getChannelStationId() {
        return this.mStationId != null ? this.mStationId.toString() : null;
    }

    /**
     * Text of the set-top box channel id, or null.
     */
    public String getChannelStbChannelId() {
        return this.mStbChannelId != null ? this.mStbChannelId.toString() : null;
    }

    /**
     * Converts the collection type to its name through the index, number and name tables; the
     * empty string when unset.
     */
    public String getCollectionType() {
        if (mCollectionType != null) {
            final var typeIndex = Type.enumIndex(mCollectionType);
            final var typeNumber = TrioHelpers.enumNumberFromIndex(typeIndex, CollectionTypeUtils.gNumbers);
            return TrioHelpers.enumNameFromNumber(typeNumber, CollectionTypeUtils.gNumberToName);
        }
        return "";
    }

    /**
     * The in-progress recording found by the last recording search, or null.
     */
    public Recording getLiveRecording() {
        return this.mRecordingInProgress;
    }

    /**
     * Field 990 of an Offer seed; null for other seeds or when absent.
     */
    public LinearEntitlement getLinearEntitlement() {
        final Offer offer = (this.mSeed instanceof Offer) ? ((Offer)this.mSeed) : null;
        if (offer == null) {
            return null;
        }
        final var object = offer.mFields.get(990);
        return (object != null) ? ((LinearEntitlement)object) : null;
    }

    /**
     * A live show supplies field 25; other seeds need content fields with a content id, else null.
     */
    public String getContentId() {
        final Id contentId;
        if (this.mSeed instanceof WatchLiveShow) {
            final var object = (WatchLiveShow)this.mSeed;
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

    /**
     * A live show supplies field 238; other seeds need collection fields with a collection id,
     * else null.
     */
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

    /**
     * The last flag passed to each image factory differs: offers pass false for movies and sports
     * events, live shows pass false only for movies, and recordings pass the sports flag
     * separately.
     */
    public ContentImageModel getContentImageModel(final int n, final int n2) {
        boolean b = true;
        if (this.mSeed instanceof Offer) {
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

    /**
     * Builds the cloud recording model once, for devices with a cloud scheduler. The seed must be
     * a live show or an offer with a content id, and the channel must be unknown or recordable.
     */
    public ImpulsePpvInfoModelInterface getCloudRecordingInfoFetcher() {
        final var device = this.getDevice();
        if (device == null) return null;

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
            this.mCloudRecordingInfoModel = this.createCloudRecordingInfoModel(contentId, new Closure(this, "onCloudRecordingInfoFetched"));
        }
        return this.mCloudRecordingInfoModel;
    }

    /**
     * Field 1053 of the first clip metadata entry in field 634 of a Recording seed; null when that
     * list is missing or empty.
     */
    @Override
    public Id getClipMetadataId() {
        if (!(this.mSeed instanceof Recording)) return null;

        final var recording = (Recording)this.mSeed;
        recording.mDescriptor.auditGetValue(634, recording.mHasCalled.exists(634), recording.mFields.exists(634));
        if ((Array)recording.mFields.get(634) != null && ((Array)recording.mFields.get(634)).length > 0) {
            recording.mDescriptor.auditGetValue(634, recording.mHasCalled.exists(634), recording.mFields.exists(634));
            final var clipMetadata = (ClipMetadata)((Array)recording.mFields.get(634)).__get(0);
            clipMetadata.mDescriptor.auditGetValue(1053, clipMetadata.mHasCalled.exists(1053), clipMetadata.mFields.exists(1053));
            return (Id)clipMetadata.mFields.get(1053);
        }

        return null;
    }

    /**
     * Builds the overlay ad link once and caches it. The pause ad search is made with count 1,
     * then its fields 748 and 745 are overwritten with the overlay display area and the rotating
     * ad button type.
     */
    public AppLinkModel getOverlayAdLinkModel() {
        if (this.mAdLinkModel != null) return this.mAdLinkModel;
        if (mStationId != null) {
            final var uiElementSearch = AppLinkSearchFactory.createPauseAdSearch(this.getBodyId(), mStationId,
                    this.mContentFields.getContentIdOrDefault(null),
                    this.mCollectionFields.getCollectionIdOrDefault(null),
                    this.mCollectionFields.get_category(), 1);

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

    /**
     * Builds a pause ad link: VOD searches by provider, asset and offer id, live searches by
     * station and content; n is passed as the last argument. A missing search, or one with an
     * empty field 508, gives null.
     */
    public AppLinkModel getPauseAdLinkModel(final int n) {
        UiElementSearch uiElementSearch;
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

    /**
     * A new persistent icon link model for the station, or null without a station id.
     */
    public AppLinkModel getPersistentIconLinkModel() {
        if (mStationId == null) {
            return null;
        }
        final var uiElementSearch = AppLinkSearchFactory.createPersistentIconSearch(this.getBodyId(), mStationId);
        return new AppLinkModelImpl(uiElementSearch, null);
    }

    /**
     * Returns the number of the offer's screen format enum, or -1 when there is none.
     */
    public int getScreenFormatIndex() {
        if (this.mOfferFields != null && this.mOfferFields.hasScreenFormat()) {
            return TrioHelpers.enumNumberFromIndex(Type.enumIndex(this.mOfferFields.get_screenFormat()), ScreenFormatUtils.gNumbers);
        }
        return -1;
    }

    public double getRentalExpirationTime() {
        return mRentalExpirationTime;
    }

    /**
     * Same conversion as getActualStartTime, for mEndTime; 0.0 when unset.
     */
    public double getProgramEndTime() {
        final Date endTime = this.mEndTime;
        if (endTime != null) {
            if (endTime.calendar == null) {
                (endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
        }
        return 0.0;
    }

    /**
     * Milliseconds of the scheduled end; 0.0 when unset, which hasScheduledEndTime tells apart.
     */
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

    /**
     * Milliseconds of the program start; 0.0 when unset, which hasProgramStartTime tells apart.
     */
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

    /**
     * Milliseconds of the scheduled start; 0.0 when unset.
     */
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

    /**
     * Milliseconds of the purchase window start; 0.0 when unset.
     */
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

    /**
     * Wraps the field in a new DurationWrapper on each call, including when the field is null.
     */
    public Duration getPurchaseWindowDuration() {
        return new DurationWrapper(this.mPurchaseWindowDuration);
    }

    /**
     * Non-IP PPV offers that support watching get an impulse PPV info model, built once; it also
     * sets mPpvTargetOffer. IP PPV uses findImpulsePpvInfo instead, so this stays null for it.
     */
    @Override
    public ImpulsePpvInfoModelInterface getImpulsePpvInfoFetcher() {
        if ((this.mImpulsePpvInfoModel == null) && (!this.mIsIpPpv)) {
            if (this.mSeed instanceof Offer) {
                final var offerFields = (Offer)this.mSeed;
                if (PpvOfferUtils.isWatchOfferSupported(offerFields)) {
                    this.mPpvTargetOffer = offerFields;
                    this.mImpulsePpvInfoModel = this.getImpulsePpvInfoModel((Offer)this.mSeed, new Closure(this, "onImpulsePpvInfoFetched"));
                }
            }
        }
        return this.mImpulsePpvInfoModel;
    }

    /**
     * Factory marked test_overridable; the function is called when the PPV offer is known.
     */
    public ImpulsePpvInfoModelImpl getImpulsePpvInfoModel(final Offer offer, final Function function) {
        return new ImpulsePpvInfoModelImpl(offer, function);
    }

    /**
     * Builds the locator model once; impulse PPV and PPV data errors get none. Its callback
     * rebuilds the action list, where addActionItems reads the locators.
     */
    public ImpulsePpvInfoModelInterface getLocatorFetcher() {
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
            // Example: a movie with no content id but collection id C uses C for the locator
            // search.
            contentId = collectionId;
        }

        if (contentId != null) {
            this.mLocatorModel = this.createLocatorModel(contentId, new Closure(this, "refreshActionList"));
        }

        return this.mLocatorModel;
    }

    /**
     * A provider model only when the partner id is known and the device has info for that partner.
     */
    @Override
    public ProviderInfoModel getProviderInfoModel() {
        final var device = this.getDevice();
        if (device == null) return null;

        if ((this.mPartnerId != null) && device.getPartnerInfo(this.mPartnerId, null) != null) {
            return new ProviderInfoModelImpl(this.mPartnerId, null, device);
        }
        return null;

    }

    /**
     * URL from field 420 of the partner's source logo image at the requested size; null when
     * partner, device or image is missing.
     */
    public String getPartnerSourceLogoUrl(final int width, final int height) {
        if (this.mPartnerId == null) return null;

        final var device = this.getDevice();
        if (device == null) return null;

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

    /**
     * Body id of a seed with recording fields. A missing body id is reported at level 0 and gives
     * null, as does a seed without recording fields.
     */
    public String getRecordingBodyId() {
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

    /**
     * Text of mRecordingId, or null.
     */
    public String getRecordingId() {
        return (this.mRecordingId != null) ? this.mRecordingId.toString() : null;
    }

    /**
     * This model never supplies next-episode arguments.
     */
    public ScreenArgumentModel getNextEpisodeScreenArgumentModel() {
        return null;
    }

    /**
     * When the second flag is false, a manual recording is offered instead of the superclass's
     * choice.
     */
    @Override
    public ActionType getRecordActionType(final boolean b, final boolean b2, final boolean b3, final CollectionType collectionType) {
        return b2 ? super.getRecordActionType(b, b2, b3, collectionType) : ActionType.START_MANUAL_RECORDING;
    }

    /**
     * Re-reads the play-next arguments, destroys a cached model whose arguments no longer match,
     * and builds a new one when arguments exist. Null when there are none.
     */
    public PlayNextModelApi getPlayNextModel() {
        this.getPlayNextArguments();
        if ((this.mPlayNextModel != null) && (!this.mPlayNextModel.getPlayNextArguments().isEqual(this.mPlayNextArguments))) {
            if (this.mPlayNextModel != null) {
                this.mPlayNextModel.destroy();
                this.mPlayNextModel = null;
            }
        }

        if ((this.mPlayNextModel == null) && (this.mPlayNextArguments != null)) {
            this.mPlayNextModel = new PlayNextModel(mContentFields, this.mPlayNextArguments);
            final var className = Type.getClassName(Type.getClass(this));
            final var substr = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, substr, "PlayNextModel CREATED");
        }
        return mPlayNextModel;
    }

    /**
     * Reads the arguments from the playback model's cached screen arguments once they are a
     * PlayNextArgumentModel; until then nothing is cached and each call tries again.
     */
    public CollectionActivityParams getPlayNextArguments() {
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

    /**
     * Builds the get-from model once with the broadband offers known at that time; its feature
     * area is the launch point name for enum index 9, converted through the same tables as the
     * other enums.
     */
    public GetFromModelApi getGetFromModel(final ModelHost modelHost) {
        if (this.mGetFromModel == null) {
            (this.mGetFromModel = new GetFromModel(this.mAvailableBroadbandOffers, this, false, modelHost, null, null)).setApplicationFeatureArea(TrioHelpers.enumNameFromNumber(TrioHelpers.enumNumberFromIndex(9, UiLaunchPointUtils.gNumbers), UiLaunchPointUtils.gNumberToName));
        }
        return mGetFromModel;
    }

    /**
     * PPV disabled gives unsupported. Not rented: impulse purchase wins, then watch-only, else
     * mismatch. Rented: watching allowed or mismatch. All checks use the channel model.
     */
    public PpvConsumptionStatus getPpvConsumptionStatus() {
        if (!PpvOfferUtils.isPpvEnabled()) {
            return PpvConsumptionStatus.PPV_UNSUPPORTED;
        }
        if (!this.getIsRented()) {
            if (PpvOfferUtils.isImpulsePurchaseSupported(this.getChannelItemModel())) {
                return PpvConsumptionStatus.IMPULSE_PURCHASE_AND_WATCH_SUPPORTED;
            }
            if (PpvOfferUtils.isWatchSupported(this.getChannelItemModel())) {
                return PpvConsumptionStatus.PURCHASE_ON_DEVICE_UNSUPPORTED;
            }
            return PpvConsumptionStatus.PPV_TYPE_MISMATCH;
        } else if (PpvOfferUtils.isWatchSupported(this.getChannelItemModel())) {
            return PpvConsumptionStatus.WATCH_ENABLED;
        } else {
            return PpvConsumptionStatus.PPV_TYPE_MISMATCH;
        }
    }

    /**
     * Builds the season pass model once when a OnePass can be scheduled. A live show uses field
     * 238; other seeds use the collection id, falling back to the content id; with no id it
     * returns null.
     */
    @Override
    public ImpulsePpvInfoModelInterface getSeasonPassInfoFetcher() {
        if (this.mSeasonPassInfoModel == null && this.canScheduleOnePass(this.mCollectionType)) {
            Array seedTeamIds = null;

            Id collectionId;
            if (this.mSeed instanceof WatchLiveShow) {
                TrioObject show = (WatchLiveShow) this.mSeed;
                show.mDescriptor.auditGetValue(238, show.mHasCalled.exists(238), show.mFields.exists(238));
                collectionId = (Id) show.mFields.get(238);
            } else {

                Id contentId = this.mContentFields.getContentIdOrDefault(null);
                collectionId = this.mCollectionFields.getCollectionIdOrDefault(contentId);
            }

            if (collectionId == null) {
                return null;
            }

            Device device = this.getDevice();
            if (device != null && device.isSportsPassEnabled()) {
                // Team ids are added only when the device has sports pass enabled; otherwise null
                // is passed.
                seedTeamIds = SportsTeamInfoHelper.getSportsEventInfoTeamIds(this.mSeed);
            }

            this.mSeasonPassInfoModel = this.createSeasonPassInfoModel(collectionId,
                                                                       seedTeamIds,
                                                                       new Closure(this, "onSeasonPassInfoFetched"));
        }

        return this.mSeasonPassInfoModel;
    }

    /**
     * The channel of the player's current session, not of this item.
     */
    public Channel getSessionChannel() {
        ChannelItemModel sessionItemModel = VideoPlayerModelImpl.get().getSessionChannelInternal();
        return sessionItemModel != null ? sessionItemModel.getChannel() : null;
    }

    /**
     * The first start-over offer, or null; onBroadbandOffersFetched sets a one-element array whose
     * entry can itself be null.
     */
    public Offer getSocuOffer() {
        return this.mSocuOffers != null && this.mSocuOffers.length != 0 ? (Offer) this.mSocuOffers.__get(0) : null;
    }

    @Override
    public String getTmsId() {
        return this.mTmsId;
    }

    /**
     * Looks up the channel model if needed and returns its trio channel.
     */
    public Channel getTrioChannel() {
        this.getChannelItemModel();
        return this.mChannelItemModel != null ? this.mChannelItemModel.getChannel() : null;
    }

    public ITrioObject getTrioObject() {
        return this.mSeed;
    }

    /**
     * The last value passed to setUpNextData.
     */
    public ITrioObject getUpNextData() {
        return this.mUpNextObject;
    }

    /**
     * Streaming clients never query: they get a fetcher only while an up-next title is known.
     * Other clients build the up-next model once for non-VOD items that have an offer channel and
     * start time, or a live show seed.
     */
    @Override
    public ImpulsePpvInfoModelInterface getUpNextInfoFetcher() {
        if (VideoPlayerModelImpl.get().isStreamingClient()) {
            return this.mUpNextTitle != null ? new UpNextInfoFetcher() : null;
        } else {
            if (this.mUpNextOfferModel == null && !this.mIsVod) {
                Channel channel = null;
                Date startTime = null;
                if (this.mOfferFields == null || !this.mOfferFields.hasChannel() || !this.mOfferFields.hasStartTime()) {
                    if (!(this.mSeed instanceof WatchLiveShow)) {
                        return null;
                    }
                }

                // A known title is served by a new fetcher, with no model built.
                if (this.mUpNextTitle != null) {
                    return new UpNextInfoFetcher();
                } else {
                    if (this.mSeed instanceof WatchLiveShow) {
                        TrioObject liveShow = (WatchLiveShow) this.mSeed;
                        // For a live show the channel comes from mChannel and the start from field
                        // 248; for offers both come from the offer fields.
                        channel = this.mChannel;
                        liveShow.mDescriptor.auditGetValue(248, liveShow.mHasCalled.exists(248), liveShow.mFields.exists(248));
                        startTime = (Date) liveShow.mFields.get(248);
                    } else {
                        channel = this.mOfferFields.get_channel();
                        startTime = this.mOfferFields.get_startTime();
                    }

                    this.mUpNextOfferModel = this.createUpNextOfferModel(channel, startTime,
                                                                         new Closure(this, "onUpNextInfoFetched"));
                }
            }

            return this.mUpNextOfferModel;
        }
    }

    @Override
    public TitleModel getUpNextTitle() {
        return this.mUpNextTitle;
    }

    /**
     * The model set through setValidateModel wins over the superclass's one.
     */
    @Override
    public ValidateModel getValidateModel() {
        return this.mValidateModel != null ? this.mValidateModel : super.getValidateModel();
    }

    /**
     * The shared playback model from SubtitleFactory.
     */
    public VideoPlaybackModel getVideoPlaybackModel() {
        return SubtitleFactory.getVideoPlaybackModel();
    }

    @Override
    public String getVodAssetId() {
        return this.mVodAssetId;
    }

    /**
     * Returns the end of the first blackout period that contains now, in milliseconds, or 0.
     * Periods are half-open: start 100, end 200, now 150 gives 200; now 200 is outside.
     */
    @Override
    public double getVodBlackoutEndTime() {
        if (this.mBlackoutPeriods != null && this.mBlackoutPeriods.length > 0) {
            Date currentTime = TimeUtil.getNowTime();
            if (currentTime.calendar == null) {
                (currentTime.calendar = new GregorianCalendar()).setTimeInMillis(currentTime.utcCalendar.getTimeInMillis());
            }
            double now = haxe.lang.Runtime.toDouble(currentTime.calendar.getTimeInMillis());
            Array<TimeRange> periods = this.mBlackoutPeriods;

            int i = 0;
            while (i < periods.length) {
                TrioObject timeRange = (TimeRange) periods.__get(i);
                ++i;
                timeRange.mDescriptor.auditGetValue(679, timeRange.mHasCalled.exists(679), timeRange.mFields.exists(679));
                Date startDate = (Date) timeRange.mFields.get(679);
                if (startDate.calendar == null) {
                    (startDate.calendar = new GregorianCalendar()).setTimeInMillis(startDate.utcCalendar.getTimeInMillis());
                }
                double start = haxe.lang.Runtime.toDouble(startDate.calendar.getTimeInMillis());
                timeRange.mDescriptor.auditGetValue(2341, timeRange.mHasCalled.exists(2341), timeRange.mFields.exists(2341));
                Date endDate = (Date) timeRange.mFields.get(2341);
                if (endDate.calendar == null) {
                    (endDate.calendar = new GregorianCalendar()).setTimeInMillis(endDate.utcCalendar.getTimeInMillis());
                }
                double end = haxe.lang.Runtime.toDouble(endDate.calendar.getTimeInMillis());
                if (now >= start && now < end) {
                    return end;
                }
            }
        }

        return 0.0D;
    }

    public String getVodContentSupplierPartnerId() {
        return this.mVodContentSupplierPartnerId;
    }

    /**
     * Field 35 of a Mix seed as text; the empty string for other seeds or when absent.
     */
    public String getVodLocality() {
        String locality = "";
        if (this.mSeed instanceof Mix) {
            Object value = ((Mix) this.mSeed).mFields.get(35);
            if (value != null) {
                locality = haxe.lang.Runtime.toString(value);
            }
        }
        return locality;
    }

    /**
     * The seed offer id as text for VOD; null otherwise.
     */
    @Override
    public String getVodOfferId() {
        return this.mIsVod ? this.mSeedOfferId.toString() : null;
    }

    @Override
    public String getVodProviderId() {
        return this.mVodProviderId;
    }

    /**
     * Builds the player data once from the channel, program and recording fields; later calls
     * return the same object unchanged.
     */
    public WatchTv4ArmData getWatchTv4ArmData() {
        if (this.mWatchTv4ArmData != null) {
            return this.mWatchTv4ArmData;
        } else {
            this.mWatchTv4ArmData = new WatchTv4ArmData();
            this.mWatchTv4ArmData.callsign = this.mChannelCallSign;
            this.mWatchTv4ArmData.channel = this.mChannelNumber;
            this.mWatchTv4ArmData.tmsId = this.mTmsId;
            // Milliseconds are turned into seconds.
            this.mWatchTv4ArmData.startTime = this.getProgramStartTime() / 1000.0D;
            // An in-progress recording uses scheduled end minus start in whole seconds: start
            // 20:00:00, scheduled end 20:30:00 gives 1800. A missing time leaves 0.
            if (this.isRecording() && this.mIsRecordingInProgress) {
                this.mWatchTv4ArmData.duration = 0.0D;
                if (this.mStartTime != null && this.mScheduledEndTime != null) {
                    double dif = TimeUtil.diffInTwoDates(this.mStartTime, this.mScheduledEndTime, DatesPrecision.SECS);
                    this.mWatchTv4ArmData.duration = (int) dif;
                }
            } else if (this.mDuration != null) {
                this.mWatchTv4ArmData.duration = this.mDuration.get_seconds();
            } else {
                this.mWatchTv4ArmData.duration = 0.0D;
            }

            if (this.mPartnerStationId != null) {
                // Keeps the text after the last dot: "a.b.123" gives "123"; with no dot the index
                // is -1 and the whole string is kept.
                int lastDotIndex = StringExt.lastIndexOf(this.mPartnerStationId, ".", null);
                this.mWatchTv4ArmData.stationId = StringExt.substr(this.mPartnerStationId, lastDotIndex + 1, null);
            } else {
                this.mWatchTv4ArmData.stationId = this.getChannelStationId();
            }

            this.mWatchTv4ArmData.affilation = this.mChannelAffiliate;
            this.mWatchTv4ArmData.affilationIndex = -1;
            if (this.isRecording()) {
                // 0 when clips can be skipped, -1 otherwise; set only for recordings.
                this.mWatchTv4ArmData.clipSkippingMethod = this.mCanSkipClips ? 0 : -1;
                if (this.mSeed instanceof Recording && RecordingConverter.recordingIsSuggestion((Recording) this.mSeed)) {
                    this.mWatchTv4ArmData.presentationBehaviour = 6;
                    this.mWatchTv4ArmData.programGuideBehaviour = 5;
                }
            }

            return this.mWatchTv4ArmData;
        }
    }

    /**
     * Both response and error land here. A critic rating list replaces the old rating; any other
     * response keeps it. Listeners are told only when a rating exists.
     */
    public void handleExcitementCriticRatingSearchResponse() {

        QueryResponse response = this.mExcitementRatingQuery.get_response();
        CriticRatingList criticRating = response instanceof CriticRatingList ? (CriticRatingList) response : null;
        if (criticRating != null) {
            this.mExcitementRating = criticRating;
        }

        Query query = this.mExcitementRatingQuery;
        if (query != null) {
            query.destroy();
            this.mExcitementRatingQuery = null;
        }

        if (this.mExcitementRating != null) {
            this.notifyModelReady();
        }
    }

    /**
     * Merges an IP PPV offer response or logs a failure, then destroys and nulls the query before
     * notifyModelReady; in the reverse order readiness would stay blocked.
     */
    public void handleImpulsePpvResponse() {

        if (this.mIpPpvInfoGetQuery.get_response() instanceof Offer) {
            this.updateWithImpulsePpvOffer((Offer) this.mIpPpvInfoGetQuery.get_response());
        } else if (this.mIpPpvInfoGetQuery.get_isError()) {
            String className = Type.getClassName(Type.getClass(this));
            String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, simpleClassName, "ipPpvOfferGet query failed: " + Std.string(this.mIpPpvInfoGetQuery.get_response()));
        }

        if (this.mIpPpvInfoGetQuery != null) {
            this.mIpPpvInfoGetQuery.destroy();
            this.mIpPpvInfoGetQuery = null;
        }

        this.notifyModelReady();
    }

    /**
     * Same handling as the excitement rating; refresh does not clear mMetacriticRating, so an
     * earlier rating still triggers the notification.
     */
    public void handleMetacriticRatingSearchResponse() {

        QueryResponse response = this.mMetacriticRatingQuery.get_response();
        CriticRatingList criticRating = response instanceof CriticRatingList ? (CriticRatingList) response : null;
        if (criticRating != null) {
            this.mMetacriticRating = criticRating;
        }

        Query query = this.mMetacriticRatingQuery;
        if (query != null) {
            query.destroy();
            this.mMetacriticRatingQuery = null;
        }

        if (this.mMetacriticRating != null) {
            this.notifyModelReady();
        }
    }

    /**
     * Only a recording list with entries in field 143 is processed; an empty list or an error
     * leaves the recording state as it was. The query is nulled before notifyModelReady for the
     * same reason as in the PPV handler.
     */
    public void handleRecordingSearchResponse() {
        if (this.mRecordingQuery.get_response() instanceof RecordingList) {
            RecordingList recordings = (RecordingList) this.mRecordingQuery.get_response();
            recordings.mDescriptor.auditGetValue(143, recordings.mHasCalled.exists(143), recordings.mFields.exists(143));
            if (((Array) recordings.mFields.get(143)).length > 0) {
                this.processRecordingAvailabilityInfo(recordings);
            }
        } else if (this.mRecordingQuery.get_isError()) {
            String className = Type.getClassName(Type.getClass(this));
            String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, simpleClassName, "mRecordingQuery: " + Std.string(this.mRecordingQuery.get_response()));
        }

        if (this.mRecordingQuery != null) {
            this.mRecordingQuery.destroy();
            this.mRecordingQuery = null;
        }

        this.notifyModelReady();
    }

    @Override
    public boolean hasActualStartTime() {
        return this.mActualStartTime != null;
    }

    public boolean hasAvailableEndTime() {
        return this.mAvailableEndTime != null;
    }

    /**
     * True when a Recording seed carries field 316; other seeds never have one.
     */
    @Override
    public boolean hasBookmarkPosition() {
        if (this.mSeed instanceof Recording) {
            TrioObject recording = (Recording) this.mSeed;
            recording.mHasCalled.set(316, Boolean.TRUE);
            return recording.mFields.get(316) != null;
        }
        return false;
    }

    @Override
    public boolean hasClosedCaptions() {
        return this.mHasCc;
    }

    public boolean hasPlayNextModel() {
        return this.mPlayNextModel != null;
    }

    @Override
    public boolean hasProgramStartTime() {
        return this.mStartTime != null;
    }

    @Override
    public boolean hasPurchaseWindowStart() {
        return this.mPurchaseWindowStart != null;
    }

    @Override
    public boolean hasScheduledEndTime() {
        return this.mScheduledEndTime != null;
    }

    @Override
    public boolean hasScheduledStartTime() {
        return this.mScheduledStartTime != null;
    }

    @Override
    public boolean isChannelAdult() {
        return this.mIsChannelAdult;
    }

    @Override
    public boolean isChannelBlocked() {
        return this.mIsChannelBlocked;
    }

    @Override
    public boolean isChannelDigital() {
        return this.mIsChannelDigital;
    }

    @Override
    public boolean isChannelDirectTune() {
        return this.mIsChannelDirectTune;
    }

    @Override
    public boolean isChannelEntitled() {
        return this.mIsChannelEntitled;
    }

    @Override
    public boolean isChannelFavorite() {
        return this.mIsChannelFavorite;
    }

    @Override
    public boolean isChannelHd() {
        return this.mIsChannelHd;
    }

    @Override
    public boolean isChannelPreWatershed() {
        return this.mIsChannelPreWatershed;
    }

    @Override
    public boolean isChannelRadio() {
        return this.mIsChannelRadio;
    }

    @Override
    public boolean isChannelReceived() {
        return this.mIsChannelReceived;
    }

    @Override
    public boolean isChannelUhd() {
        return this.mIsChannelUhd;
    }

    /**
     * Sticky past check: once true it stays true. An item with no end time is never past;
     * otherwise it is past when end <= now. The first time, it drops recording and rent actions
     * and may notify listeners.
     */
    public boolean isInPast() {
        if (this.mIsInPast) {
            return true;
        }

        boolean notEnded = this.mEndTime == null;
        if (!notEnded) {
            Date endTime = this.mEndTime;
            if (endTime.calendar == null) {
                (endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
            }
            double end = haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
            Date nowTime = TimeUtil.getNowTime();
            if (nowTime.calendar == null) {
                (nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
            }
            notEnded = end > haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis());
        }
        if (notEnded) {
            return false;
        } else {
            String className = Type.getClassName(Type.getClass(this));
            String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, simpleClassName, "IN PAST");

            // Starts true when a recording was in progress, so listeners are told even if no
            // action was removed.
            boolean hadActions = this.mIsRecordingInProgress;
            this.mIsInPast = true;
            this.mIsRecordingInProgress = false;

            if (this.mActionListModel == null) {
                return true;
            }

            // These nine recording and rent actions no longer make sense for a showing that has
            // ended.
            Array<ActionType> allowedActions = new Array<>(new ActionType[]
            {
                ActionType.RECORD_THIS_SHOW,
                ActionType.RECORD_THIS_MOVIE,
                ActionType.RECORD_THIS_EPISODE,
                ActionType.RECORD_AGAIN,
                ActionType.START_MANUAL_RECORDING,
                ActionType.STOP_RECORDING,
                ActionType.STOP_AND_DELETE_RECORDING,
                ActionType.RENT_THIS_SHOW,
                ActionType.RENT_AND_RECORD
            });

            int i = 0;
            while (i < allowedActions.length) {
                ActionType allowedAction = (ActionType) allowedActions.__get(i);
                i++;
                boolean hadAction = this.mActionListModel.removeAction(allowedAction);
                if (hadAction || hadActions) {
                    hadActions = true;
                }
            }

            // Listeners are notified only when something changed.
            if (hadActions) {
                this.notifyModelReady();
            }

            return true;
        }
    }

    @Override
    public boolean isIpVod() {
        return this.mIsIpVod;
    }

    @Override
    public boolean isNetworkBased() {
        return this.mIsNetworkBased;
    }

    @Override
    public boolean isRecording() {
        return this.mRecordingId != null;
    }

    @Override
    public boolean isRecordingInProgress() {
        return this.mIsRecordingInProgress;
    }

    @Override
    public boolean isRepeat() {
        return this.mIsRepeat;
    }
	
	/**
	 * Compares set-top box channel ids when both sides have one; otherwise both channel number
	 * parts must match and then the station ids. Example: numbers 5.1 on both sides with the same
	 * station gives true; a null station id here gives false.
	 */
	public boolean isSameChannel(ChannelSelector channelSelector)
	{
		boolean                 hasStationId;
		boolean                 hasNumber;
		int                     new_major;
		
		boolean                 result = false;
		
		if ( ( channelSelector == null ) )
		{
			return false;
		}

		if ( ( ( ( this.mStbChannelId != null ) && ( channelSelector.stbChannelId != null ) ) )
		)
		{
			// When both set-top box ids exist they alone decide, even if the numbers differ.
			return ( this.mStbChannelId.isEqual(  channelSelector.stbChannelId ) );
		}

		hasStationId = ( ( this.mChannelNum != null ) && ( channelSelector.number != null ) );
		if ( hasStationId )
		{
			new_major = this.mChannelNum.get_major();
			hasNumber =  ( ( new_major == channelSelector.number.get_major() ) && ( this.mChannelNum.get_minor() == channelSelector.number.get_minor() ) );
		}
		else
		{
			hasNumber = false;
		}

		if ( hasNumber )
		{
			result = false;
			if ( ( this.mStationId != null ) )
			{
				result = this.mStationId.isEqual(  channelSelector.stationId );
			}

		}

		return result;
	}
	
	/**
	 * True when field 153 of the PPV target offer equals the other model's offer id; false without
	 * a target, without that field, or when the other model is not a ProgramContentModel.
	 */
	@Override
	public  boolean isSamePpvOffer( ContentViewModel contentModel )
	{
		boolean                 idsMatch = false;
		
		TrioObject mPpvTargetOffer = this.mPpvTargetOffer;
		if ( mPpvTargetOffer != null )
		{
			// field 153 holds the id of the target offer
			mPpvTargetOffer.mHasCalled.set(153, true);
			if ( ( mPpvTargetOffer.mFields.get(153) != null ) && ( contentModel instanceof ProgramContentModel ) )
			{
				Id offerId = ( (ProgramContentModel) (contentModel) ).getOfferId();
				mPpvTargetOffer.mDescriptor.auditGetValue(153, mPpvTargetOffer.mHasCalled.exists(153), mPpvTargetOffer.mFields.exists(153));
				idsMatch = ( (Id) (mPpvTargetOffer.mFields.get(153)) ).isEqual( offerId );
			}

		}

		return idsMatch;
	}
	
	public @Override
	boolean isThreeD( )
	{
		return this.mIsThreeD;
	}
	
	public @Override
	boolean isUhd( )
	{
		return this.mIsUhd;
	}
	
	public @Override
	boolean isUpNextAdult( )
	{
		return this.mIsUpNextAdult;
	}
	
	public @Override
	boolean isUpNextNew( )
	{
		return this.mIsUpNextNew;
	}
	
	public boolean isWatched( )
	{
		return this.mIsWatched;
	}
	
	/**
	 * Logs the item-selected and content-viewed analytics events.
	 */
	public  void logAnalytics( )
	{
		this.logItemSelectedEvent();
		this.logContentViewedEvent();
	}
	
	/**
	 * Sets the flag and logs the new value.
	 */
	public @Override
	void markWatched( boolean watched )
	{
		this.mIsWatched = watched;
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), ((StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null)) + 1), null), ("watched: " + Std.string(( (Object) (watched) ))));
	}
	
	/**
	 * Registers for inband rating updates on digital channels when the feature is enabled.
	 * Removing first keeps repeated populate calls from registering this object twice.
	 */
	public  void monitorInbandRating( )
	{
		if ( ( RuntimeValues.getBool(RuntimeValueEnum.INBAND_RATING_SUPPORTED, null, null) ) )
		{
			if ( this.mIsChannelDigital )
			{
				Device device = this.getDevice();
				if ( ( ( device != null ) ) )
				{
					GlobalMonitoringQueryModel globalMonitoringQueryModel = device.getGlobalMonitoringQueryModel();
					if ( ( globalMonitoringQueryModel != null ) )
					{
						MonitorQueryEvents queryKey = ( (MonitorQueryEvents) (MonitorQueryEvents.INBAND_RATING) );
						if ( ( globalMonitoringQueryModel != null ) )
						{
							globalMonitoringQueryModel.removeMonitorQueryListener(queryKey, this);
						}

						globalMonitoringQueryModel.addMonitorQueryListener(queryKey, this);
					}

				}

			}

		}

	}
	
	/**
	 * Marks ready and tells listeners only when neither the recording search nor the IP PPV lookup
	 * is pending; rating queries do not block. The listener array is copied so a listener can add
	 * or remove listeners while being told.
	 */
	public @Override
	void notifyModelReady( )
	{
		if ( ( ( this.mRecordingQuery == null) && ( ((Query) (this.mIpPpvInfoGetQuery) ) == null) ) )
		{
			// Being ready also makes the next start() return early.
			this.mIsReady = true;
			Array<Object> listeners = this.mModelListeners.copy();
			{
				int i = 0;
				while ( ( i < listeners.length ) )
				{
					ModelListener3 listener = ( (ModelListener3) (listeners.__get(i)) );
					i++;
					listener.onModelReady();
				}

			}

		}

	}
	
	/**
	 * Reads the broadband results by field name, wraps the single start-over offer in a
	 * one-element array, and rebuilds the actions.
	 */
	public void onBroadbandOffersFetched( )
	{
		this.mAvailableBroadbandOffers = ( (Array) (haxe.lang.Runtime.getField(((Object) (this.mBroadbandOffersModel) ), "offers", true)) );
		this.mSocuBrandingPartnerId = ( (Id) (haxe.lang.Runtime.getField(((Object) (this.mBroadbandOffersModel) ), "socuBrandingPartnerId", true)) );
		this.mSocuOffers = new Array<>(new Offer[]{( (Offer) (haxe.lang.Runtime.getField(((Object) (this.mBroadbandOffersModel) ), "socuOffer", true)) )});
		this.refreshActionList();
	}
	
	/**
	 * Converts cloud recordings into a recording list, through the live show or the content
	 * fields, and runs the usual availability processing. A null or empty result does nothing and
	 * does not notify.
	 */
	public void onCloudRecordingInfoFetched( )
	{
		Array<Object> recordings = ( (Array<Object>) (haxe.lang.Runtime.getField(((Object) (this.mCloudRecordingInfoModel) ), "recordings", true)) );
		if ( ( ( ( recordings != null ) ) && ( recordings.length != 0 ) ) )
		{
			RecordingList list = null;
			boolean isWatchLiveShow = this.mSeed instanceof WatchLiveShow;
			if ( ( isWatchLiveShow ) )
			{
				list = RecordingList.create();
				{
					int i = 0;
					while ( ( i < recordings.length ) )
					{
						CloudRecording cloudRecording = ( (CloudRecording) (recordings.__get(i)) );
						i++;
						Recording recording = RecordingConverter.getRecordingFromCloudRecordingAndWatchLiveShow(cloudRecording, ( (WatchLiveShow) (this.mSeed) ));
						list.mDescriptor.auditGetValue(143, list.mHasCalled.exists(143), list.mFields.exists(143));
						((Array<Object>) (list.mFields.get(143))).push(recording);
					}

				}

			}
			else
			{
				list = RecordingList.create();
				{
					int j = 0;
					while ( ( j < recordings.length ) )
					{
						CloudRecording cloudRecording1 = ( (CloudRecording) (recordings.__get(j)) );
						j++;
						Recording recording1 = RecordingConverter.getRecordingFromCloudRecording(cloudRecording1, this.mContentFields);
						list.mDescriptor.auditGetValue(143, list.mHasCalled.exists(143), list.mFields.exists(143));
						((Array<Object>) (list.mFields.get(143))).push(recording1);
					}

				}

			}
			this.processRecordingAvailabilityInfo(list);
			this.notifyModelReady();
		}

	}
	
	/**
	 * Merges the PPV offer when the info model found one; otherwise nothing changes.
	 */
	public void onImpulsePpvInfoFetched( )
	{
		Offer mPpvOffer = this.mImpulsePpvInfoModel.iPpvOffer;
		if ( ( ( mPpvOffer != null ) ) )
		{
			this.updateWithImpulsePpvOffer(mPpvOffer);
		}

	}
	
	/**
	 * Applies upcoming offers, or empties them when missing, then subscriptions and the sports
	 * pass, and rebuilds the actions.
	 */
	public void onSeasonPassInfoFetched( )
	{
		OfferList upcomingOfferList = ( (OfferList) (haxe.lang.Runtime.getField(((Object) (this.mSeasonPassInfoModel) ), "upcomingOffers", true)) );
		if ( ( upcomingOfferList != null ) )
		{
			this.processUpcomingOffers(upcomingOfferList);
		}
		else
		{
			this.mAvailableBroadcastOffers = new Array<>(new Offer[0]);
			this.mNextUpcomingOffer = null;
		}

		this.mAllSubscriptions = ( (SubscriptionList) (haxe.lang.Runtime.getField(((Object) (this.mSeasonPassInfoModel) ), "subscriptions", true)) );
		this.processSubscription();
		this.maybeCreateSportsPassModel(this.mCollectionFields);
		this.refreshActionList();
	}
	
	/**
	 * Applies the up-next offer when the model found one.
	 */
	public void onUpNextInfoFetched( )
	{
		Offer mUpnextOffer = ( (Offer) (haxe.lang.Runtime.getField(((Object) (this.mUpNextOfferModel) ), "offer", true)) );
		if ( ( ( mUpnextOffer != null ) ) )
		{
			this.setUpNextData(( (ITrioObject) (mUpnextOffer) ));
		}

	}
	
	/**
	 * Dispatches on seed type; any other type is ignored without a message.
	 */
	public void populate(ITrioObject seed)
	{
		if ( ( seed instanceof Offer ) )
		{
			this.populateWithOffer(( (Offer) (seed) ));
		}
		else
		{
			if ( ( seed instanceof Recording ) )
			{
				this.populateWithRecording(( (Recording) (seed) ));
			}
			else
			{
				if ( ( seed instanceof WatchLiveShow ) )
				{
					this.populateWithWatchLiveShow(( (WatchLiveShow) (seed) ));
				}

			}

		}

	}
	
	/**
	 * Loads an Offer seed: clears recording state, reads entitlements, offer, content and
	 * collection data, airing times and duration, then VOD or PPV details and the price, and
	 * finally starts the searches.
	 */
	public  void populateWithOffer( Offer offer )
	{
		Array<TimeRange> blackoutPeriods;
		
		this.mSeed = offer;
		this.mIsRecordingInProgress = false;
		this.mRecordingId = null;
		this.mCanSkipClips = false;
		this.mSpecificOffer = offer;
		// field 990 holds the linear entitlement, whose field 542 lists the entitlement types
		offer.mHasCalled.set(990, true);
		if ( ( offer.mFields.get(990) != null ) )
		{
			offer.mDescriptor.auditGetValue(990, offer.mHasCalled.exists(990), offer.mFields.exists(990));
			LinearEntitlement linearEntitlement = ( (LinearEntitlement) (offer.mFields.get(990)) );
			linearEntitlement.mDescriptor.auditGetValue(542, linearEntitlement.mHasCalled.exists(542), linearEntitlement.mFields.exists(542));
			// Cloud recording is allowed when field 542 of the linear entitlement lists
			// ALLOW_NPVR_RECORDING.
			this.mIsCloudRecordingEntitledForShow = haxe.lang.Runtime.toBool(Lambda.has(( (Array<Object>) (linearEntitlement.mFields.get(542)) ), LinearEntitlementType.ALLOW_NPVR_RECORDING));
		}
		else
		{
			this.mIsCloudRecordingEntitledForShow = false;
		}

		// Offer data goes first because it resolves the channel; the first-aired adjustment needs
		// the offer and content fields set just before it.
		this.applyOfferData(offer);
		this.applyContentData(offer);
		this.applyCollectionData(offer);
		this.setAiringInfoForOffer(offer);
		this.adjustFirstAiredDate();

		// the duration comes from the offer at field 448 when present, else from the offer itself
		double duration = 0;
		offer.mHasCalled.set(448, true);
		{
			// Field 28 of a nested offer in field 448 is preferred over the offer's own field 28;
			// a missing value gives 0 seconds.
			boolean hasAiring = offer.mFields.get(448) != null;
			if ( ( hasAiring ) )
			{
				offer.mDescriptor.auditGetValue(448, offer.mHasCalled.exists(448), offer.mFields.exists(448));
				Offer airingOffer = ( (Offer) (offer.mFields.get(448)) );
				{
					Object durationobject = airingOffer.mFields.get(28);
					if ( ( durationobject != null ) )
					{
						duration = ( haxe.lang.Runtime.toDouble(durationobject));
					}

				}

			}
			else
			{
				Object durationobject1 = offer.mFields.get(28);
				if ( ( durationobject1 != null ) )
				{
					duration = ( haxe.lang.Runtime.toDouble(durationobject1));
				}

			}

		}

		this.mDuration = PurchaseWindowDuration.createFromSeconds(duration);
		if ( ( AssetUtils.isVod(offer) ) )
		{
			// VOD offers count as already in the past, so isInPast never removes actions for them.
			this.mIsInPast = true;
			this.mIsVod = true;
			this.mRentalExpirationTime = RentalExpiry.getRentalExpirationTime(offer);
			offer.mDescriptor.auditGetValue(458, offer.mHasCalled.exists(458), offer.mFields.exists(458));
			blackoutPeriods = ( (Array<TimeRange>) (offer.mFields.get(458)) );
			this.mBlackoutPeriods = blackoutPeriods;
			offer.mDescriptor.auditGetValue(572, offer.mHasCalled.exists(572), offer.mFields.exists(572));
			// Field 572 equal to IP_VOD or IPTV_VOD marks IP VOD.
			boolean editGroup = ( ( ( ( (OfferTransportType) (offer.mFields.get(572)) ) == OfferTransportType.IP_VOD ) ) );
			if ( !( editGroup ) )
			{
				offer.mDescriptor.auditGetValue(572, offer.mHasCalled.exists(572), offer.mFields.exists(572));
				editGroup = ( ( ( ( (OfferTransportType) (offer.mFields.get(572)) ) == OfferTransportType.IPTV_VOD ) ) );
			}

			this.mIsIpVod = editGroup;
			offer.mHasCalled.set(39, true);
			if ( ( offer.mFields.get(39) != null ) )
			{
				offer.mDescriptor.auditGetValue(39, offer.mHasCalled.exists(39), offer.mFields.exists(39));
				this.mVodProviderId = ( (String) (( (Id) (offer.mFields.get(39)) ).toString()) );
			}

			offer.mHasCalled.set(462, true);
			if ( ( offer.mFields.get(462) != null ) )
			{
				offer.mDescriptor.auditGetValue(462, offer.mHasCalled.exists(462), offer.mFields.exists(462));
				this.mVodContentSupplierPartnerId = ( (String) (( (Id) (offer.mFields.get(462)) ).toString()) );
			}

			offer.mDescriptor.auditGetValue(571, offer.mHasCalled.exists(571), offer.mFields.exists(571));
			if ( ( ( offer.mFields.get(571) != null ) ) )
			{
				offer.mDescriptor.auditGetValue(571, offer.mHasCalled.exists(571), offer.mFields.exists(571));
				Transport transport = null;
				{
					Array<Object> transports = ( (Array<Object>) (offer.mFields.get(571)) );
					{
						// the first VOD-type transport supplies the asset id
						int index = 0;
						// The loop stops at the first VOD-type transport; later ones are ignored
						// even if they carry other ids.
						while ( ( index < transports.length ) )
						{
							transport = ( (Transport) (transports.__get(index)) );
							index++;
							if ( ( transport instanceof VodTransport ) )
							{
								VodTransport vodTransport = ( (VodTransport) (transport) );
								vodTransport.mDescriptor.auditGetValue(43, vodTransport.mHasCalled.exists(43), vodTransport.mFields.exists(43));
								this.mVodProviderId = ( (String) (haxe.lang.Runtime.toString(vodTransport.mFields.get(43))) );
								vodTransport.mDescriptor.auditGetValue(52, vodTransport.mHasCalled.exists(52), vodTransport.mFields.exists(52));
								this.mVodAssetId = ( (String) (haxe.lang.Runtime.toString(vodTransport.mFields.get(52))) );
								break;
							}
							else
							{
								if ( ( ( transport instanceof IpVodTransport ) ) )
								{
									IpVodTransport ipVodTransport = ( (IpVodTransport) (transport) );
									ipVodTransport.mDescriptor.auditGetValue(52, ipVodTransport.mHasCalled.exists(52), ipVodTransport.mFields.exists(52));
									this.mVodAssetId = ( (String) (( (Id) (ipVodTransport.mFields.get(52)) ).toString()) );
									break;
								}
								else
								{
									if ( ( ( transport instanceof IptvVodTransport ) ) )
									{
										IptvVodTransport iptvvodTransport = ( (IptvVodTransport) (transport) );
										iptvvodTransport.mDescriptor.auditGetValue(52, iptvvodTransport.mHasCalled.exists(52), iptvvodTransport.mFields.exists(52));
										this.mVodAssetId = ( (String) (( (Id) (iptvvodTransport.mFields.get(52)) ).toString()) );
										break;
									}

								}

							}

						}

					}

				}

			}

		}
		else
		{
			if ( ( AssetUtils.isPpv(offer) ) )
			{
				// an IP PPV offer is one whose channel (field 133) has the IP_STREAM source type (field 205)
				boolean isIpStream = false;
				offer.mHasCalled.set(133, true);
				if ( ( offer.mFields.get(133) != null ) )
				{
					offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
					Channel channel = ( (Channel) (offer.mFields.get(133)) );
					channel.mHasCalled.set(205, true);
					if ( ( channel.mFields.get(205) != null ) )
					{
						offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
						channel = ( (Channel) (offer.mFields.get(133)) );
						channel.mDescriptor.auditGetValue(205, channel.mHasCalled.exists(205), channel.mFields.exists(205));
						isIpStream = ( ( (ChannelSourceType) (channel.mFields.get(205)) ) == ChannelSourceType.IP_STREAM );
					}

				}

				this.mIsIpPpv = isIpStream;
				// Call-ahead PPV details come from the PPV transport: rented from field 1846,
				// window start from 1852 and window length in minutes from 1851.
				boolean checkOnlyCallAhead = PpvOfferUtils.isOnlyCallAheadSupported();
				TrioObject ppvTransport = null;
				{
					boolean hasTransport = false;
					if ( checkOnlyCallAhead )
					{
						offer.mDescriptor.auditGetValue(571, offer.mHasCalled.exists(571), offer.mFields.exists(571));
						ppvTransport = AssetUtils.extractPpvTransport(( (Array<Object>) (offer.mFields.get(571)) ));
						if ( ( ( ppvTransport != null ) ) )
						{
							hasTransport = true;
						}
						else
						{
							hasTransport = false;
						}

					}
					else
					{
						hasTransport = false;
					}

					if ( ( checkOnlyCallAhead && hasTransport ) )
					{
						Object checkPpvRentalPeriod = ppvTransport.mFields.get(1846);
						boolean isRented = haxe.lang.Runtime.toBool(( checkPpvRentalPeriod == null ) ? Boolean.FALSE : checkPpvRentalPeriod);
						this.mIsRented = isRented;
						ppvTransport.mHasCalled.set(1852, true);
						if ( ( ppvTransport.mFields.get(1852) != null ) )
						{
							ppvTransport.mDescriptor.auditGetValue(1852, ppvTransport.mHasCalled.exists(1852), ppvTransport.mFields.exists(1852));
							this.mPurchaseWindowStart = ( (Date) (ppvTransport.mFields.get(1852)) );
						}

						ppvTransport.mHasCalled.set(1851, true);
						if ( ( ppvTransport.mFields.get(1851) != null ) )
						{
							ppvTransport.mDescriptor.auditGetValue(1851, ppvTransport.mHasCalled.exists(1851), ppvTransport.mFields.exists(1851));
							this.mPurchaseWindowDuration = PurchaseWindowDuration.createFromMinutes(haxe.lang.Runtime.toInt(( (Object) (ppvTransport.mFields.get(1851)) )));
						}

					}

				}

			}

		}

		// A price is read from field 486 only when the offer is not free, not watchable and its
		// entitlement is known.
		if ( ( !AssetUtils.isFree(offer) ) && ( !EntitlementChecks.isWatchable(offer) ) && ( !EntitlementChecks.isUnknownEntitlement(( (Entitlement) (offer.mFields.get(542)) )) ) )
		{
			offer.mDescriptor.auditGetValue(486, offer.mHasCalled.exists(486), offer.mFields.exists(486));
			this.mOfferPrice = ( ( (Currency) (offer.mFields.get(486)) ).get_value());
		}

		this.mIsNew = AssetUtils.isBroadcastOfferNew(offer, this.mDvrGmtOffset);
		// Offers use the airing times for actual and scheduled times alike.
		this.mActualStartTime = this.mStartTime;
		this.mScheduledStartTime = this.mStartTime;
		this.mScheduledEndTime = this.mEndTime;
		// A direct-tune channel supplies the title and description; the offer's field 161 gets the
		// channel name when empty, changing the seed.
		if ( this.mIsChannelDirectTune )
		{
			this.getChannelItemModel();
			if ( ( this.mChannelItemModel != null ) )
			{
				this.mTitleModel.setTitle(this.mChannelItemModel.getChannelName());
				this.mDescription = this.mChannelItemModel.getDescription();
				// field 161 falls back to the channel name when unset
				offer.mHasCalled.set(161, true);
				if ( ( ! ( ( offer.mFields.get(161) != null ) ) ) )
				{
					String x = this.mChannelItemModel.getChannelName();
					offer.mDescriptor.auditSetValue(161, x);
					(offer).mFields.set(161, x);
				}

			}

		}

		// start() must come after the fields are filled because its searches and the action list
		// read them.
		this.start();
		this.monitorInbandRating();
	}

    public void populateWithRecording(Recording recording) {

        // Store the Recording as the seed.
		this.mSeed = recording;
		// Field 5 is the body state; only IN_PROGRESS sets the flag.
		Object state = recording.mFields.get(5);
		mIsRecordingInProgress = (state == null ? null : (RecordingBodyState) state) == RecordingBodyState.IN_PROGRESS;
		Object recordingId = recording.mFields.get(218);
		mRecordingId = recordingId == null ? null : (Id) recordingId;
		
		// Apply offer, content and collection data in this order.
		applyOfferData(recording);
		applyContentData(recording);
		applyCollectionData(recording);

        setChannelData(recording);

		adjustFirstAiredDate();
		
		// Clips can be skipped only when ad skipping is enabled and field 634 has entries.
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
		
		// Duration in seconds from field 28, 0 when missing.
		Object duration = recording.mFields.get(28);
		mDuration = PurchaseWindowDuration.createFromSeconds(haxe.lang.Runtime.toDouble(duration == null ? Integer.valueOf(0) : duration));
		
		Object startTime = recording.mFields.get(248);
		// Start, actual start/end and scheduled start/end come from fields 248, 629, 628, 651 and
		// 650; each stays null when absent.
		mStartTime = startTime == null ? null : (Date) startTime;
		
		Object actualStartTime = recording.mFields.get(629);
		mActualStartTime = actualStartTime == null ? null : (Date) actualStartTime;
		Object actualEndTime = recording.mFields.get(628);
		mActualEndTime = actualEndTime == null ? null : (Date) actualEndTime;
		
		Object scheduledStartTime = recording.mFields.get(651);
		mScheduledStartTime = scheduledStartTime == null ? null : (Date) scheduledStartTime;
		Object scheduledEndTime = recording.mFields.get(650);
		mScheduledEndTime = scheduledEndTime == null ? null : (Date) scheduledEndTime;
		
		start();
		monitorInbandRating();
    }

	/**
	 * Map WatchLiveShow schema to local properties
	 * @param watchLiveShow
	 */
    public void populateWithWatchLiveShow(WatchLiveShow watchLiveShow)
	{
		// Loads a live show seed. The channel is the player's session channel, not one from the
		// show.
		this.mSeed = watchLiveShow;
		mIsRecordingInProgress = false;
		mRecordingId = null;
		mCanSkipClips = false;
		Channel sessionChannel = getSessionChannel();
		this.mChannel = sessionChannel;
        
        boolean hasChannel = sessionChannel != null;
        boolean hasLinearEntitlement = false;
        // Cloud recording is allowed when the session channel's entitlement field 542 lists
        // ALLOW_NPVR_RECORDING.
        if (hasChannel) {
            sessionChannel.mHasCalled.set(990, Boolean.TRUE);
            hasLinearEntitlement = sessionChannel.mFields.get(990) != null;
        }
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
		// A missing resolution counts as SD, so both HD and UHD stay false.
		mIsHd = (resolution == null ? VideoResolution.SD : (VideoResolution) resolution) == VideoResolution.HD;
		Object uhdResolution = watchLiveShow.mFields.get(51);
		mIsUhd = (uhdResolution == null ? VideoResolution.SD : (VideoResolution) uhdResolution) == VideoResolution.UHD;
		Object is3D = watchLiveShow.mFields.get(548);
		mIsThreeD = haxe.lang.Runtime.toBool(is3D == null ? Boolean.FALSE : is3D);
		Object isRepeat = watchLiveShow.mFields.get(563);
		mIsRepeat = haxe.lang.Runtime.toBool(isRepeat == null ? Boolean.FALSE : isRepeat);
		Object hasCc = watchLiveShow.mFields.get(408);
		mHasCc = haxe.lang.Runtime.toBool(hasCc == null ? Boolean.FALSE : hasCc);
		Object hasSignLanguage = watchLiveShow.mFields.get(544);
		mHasSignLanguage = haxe.lang.Runtime.toBool(hasSignLanguage == null ? Boolean.FALSE : hasSignLanguage);
		Object hasAudioDescription = watchLiveShow.mFields.get(543);
		mHasAudioDescription = haxe.lang.Runtime.toBool(hasAudioDescription == null ? Boolean.FALSE : hasAudioDescription);
		// Live shows have no availability end or partner id.
		mAvailableEndTime = null;
		mPartnerId = null;
		Object resolutionForType = watchLiveShow.mFields.get(51);
		mResolutionType = AssetUtils.getResolutionTypeFromVideoResolution(resolutionForType == null ? VideoResolution.SD
				: (VideoResolution) resolutionForType);
		mIsNetworkBased = false;
		
		Device device = getDevice();
		
		boolean hasSocuSupport;
		
		// Start-over is allowed by the config flag or device support, and then needs field 547 of
		// the show.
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
		// Without a session channel the channel values from before are kept.
		if (channel != null)
		{
			applyChannelData(channel);
		}
		
		// Field 2480 is stripped up to its first dot: "SH.0001" gives "0001"; when absent the
		// content id, field 25, is used.
		Object oldTmsId = watchLiveShow.mFields.get(2480);
		this.mTmsId = oldTmsId != null ? haxe.lang.Runtime.toString(oldTmsId) : "";
		if (this.mTmsId.length() > 0) {
			String tmsId = this.mTmsId;
			int spos = StringExt.indexOf(tmsId, ".", null);
			this.mTmsId = StringExt.substr(tmsId, spos + 1, null);
		} else {
			// If old tmsId is not available, use the content id instead.
			watchLiveShow.mDescriptor.auditGetValue(25, watchLiveShow.mHasCalled.exists(25), watchLiveShow.mFields.exists(25));
			this.mTmsId = ((Id) watchLiveShow.mFields.get(25)).toString();
		}
		
		updateModelWithWatchLiveShow(watchLiveShow);
		
		setAiringInfoForWatchLiveShow(watchLiveShow, this.mChannel);
		adjustFirstAiredDateByWatchLiveShow();

        // All start and end times are aligned with the airing times set just above.
        mScheduledStartTime = mActualStartTime = mStartTime;
        mScheduledEndTime = mEndTime;

        start();
        monitorInbandRating();
    }

	/**
	 * Reacts to an action finished on another model. DELETE_ALL refreshes and drops play-next; a
	 * matching recording, offer or PPV offer gets full actionPassed handling; otherwise only
	 * actions that change shared state refresh.
	 */
	public void processActionCompleted(ActionTarget actionTarget, ActionType action)
	{
		// Don't process actions from this model, or when there is no action list.
		if (!(actionTarget == this || mActionListModel == null)) {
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
				// Matches are tried in order, and the first one wins: recording, then offer id,
				// then PPV offer.
				if (isSameRecording(otherContentModel)) {
					String className = Type.getClassName(Type.getClass(this));
					String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.INFO, simpleClassName,
							"processActionCompleted: matched recording " + Std.string(extractRecordingId()));
					actionPassed(action);
					return;
				}
				Id otherOfferId = otherContentModel.getOfferId();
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
		// Chooses the completed, in-progress and scheduled recordings matching the seed and
		// updates flags and monitors; the action list is rebuilt for any non-null list.
		if (recordingList == null)
		{
			return;
		}
		
		ITrioObject seed = this.mSeed;
		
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
				// For offers, availability flags record which ids and dates are present; live
				// shows assume all are.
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
				// A missing collection type on an offer counts as SERIES.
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

			// Master series episodes with an offer id match by offer id; series episodes with a
			// content id match by content id, with the original air date for completed ones;
			// everything else matches by collection id.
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
				// With a cloud scheduler a master series episode with no in-progress match tries
				// the content id too.
				if (mIsMasterSeriesEpisode == true && mRecordingInProgress == null)
				{
					mRecordingInProgress = RecordingConverter.findRecordingByContentId(recordingList, RecordingBodyState.IN_PROGRESS, contentId);
				}

				mScheduledStartTime = mStartTime;
				mActualStartTime = mStartTime;
				mScheduledEndTime = mEndTime;

			}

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

                // A scheduled recording is monitored only when monitoring is allowed and its air
                // date equals the seed's exactly (difference 0).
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
                        airdateMatches = TimeUtil.diffInTwoDates((Date) scheduledRecording.mFields.get(248), airdate, null) == 0.0;
                    }
                }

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
			if (((Array) recordingList.mFields.get(143)).length > 0)
			{
				recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
				// The first recording's state is written into the seed's field 5; an empty list
				// writes null, which clears the in-progress flag.
				Recording otherRecording = (Recording) ((Array) recordingList.mFields.get(143)).__get(0);
				Object otherState = otherRecording.mFields.get(5);
				recordingState = otherState == null ? null : (RecordingBodyState) otherState;
			}

			recording.mDescriptor.auditSetValue(5, recordingState);
			recording.mFields.set(5, recordingState);

			Object state = recording.mFields.get(5);
			mIsRecordingInProgress = (state == null ? null : (RecordingBodyState) state) == RecordingBodyState.IN_PROGRESS;
			
			String className = Type.getClassName(Type.getClass(this));
			String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			
			Logger.feedLogger(LogLevel.INFO, simpleClassName, "mIsRecordingInProgress=" + Std.string(mIsRecordingInProgress));

			if (mIsRecordingInProgress && canMonitorRecordingState()) {
				startRecordingStateMonitor(recording, RecordingBodyState.IN_PROGRESS);
			}
		}

		// Runs after every branch so the actions reflect the new recording state.
		refreshActionList();
    }


    /**
     * Plain setter for the superclass's play-on-device flag.
     */
    public void setCanBePlayedOnDevice(boolean val)
    {
        mCanBePlayedOnDevice = val;
    }

    /**
     * Stores the up-next item and builds its title, adult and new flags; movie years come from
     * field 277, with 0 when absent, and only movies get one.
     */
    public void setUpNextData(ITrioObject v)
    {
        mUpNextObject = v;

        if (v instanceof Offer)
        {
            Offer o = (Offer) v;
            Object adult = o.mFields.get(311);
            mIsUpNextAdult = haxe.lang.Runtime.toBool(adult == null ? Boolean.FALSE : adult);
            mIsUpNextNew = AssetUtils.isBroadcastOfferNew(o, mDvrGmtOffset);

            mUpNextTitle = new UpNextTitle();
            Object title = o.mFields.get(161);
            mUpNextTitle.setTitle(title == null ? null : haxe.lang.Runtime.toString(title));

            Object collectionType = o.mFields.get(239);
            if ((collectionType == null ? null : (CollectionType) collectionType) != CollectionType.MOVIE)
            {
                return;  // not a movie, leave early...
            }

            Object movieYear = o.mFields.get(277);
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

            mUpNextTitle = new UpNextTitle();
            Object title = o.mFields.get(161);
            mUpNextTitle.setTitle(title == null ? null : haxe.lang.Runtime.toString(title));

            o.mDescriptor.auditGetValue(239, o.mHasCalled.exists(239), o.mFields.exists(239));
            if ((CollectionType) o.mFields.get(239) != CollectionType.MOVIE)
            {
                return;  // not a movie, leave early...
            }

            Object movieYear = o.mFields.get(277);
            if (movieYear == null) movieYear = 0;
              mUpNextTitle.setMovieYear(haxe.lang.Runtime.toInt(movieYear));
        }
    }

    /**
     * Plain setter; null restores the superclass's validate model.
     */
    public void setValidateModel(ValidateModel v)
    {
        mValidateModel = v;
    }

    /**
     * Drops per-seed results and the locator, season pass, PPV info, cloud and monitor objects,
     * then runs start() again. Up-next, broadband, play-next and ad link models are kept; the
     * rating queries are restarted by start().
     */
    @Override
    public void refresh()
    {
        String className 		= Type.getClassName(Type.getClass(this));
        int indexOfPeriod 		= StringExt.lastIndexOf(className, ".", null);
        String summarizedClassName = StringExt.substr(className, indexOfPeriod + 1, null);

        Logger.feedLogger(LogLevel.INFO, summarizedClassName, "refresh");

        // Clearing readiness makes start() run its searches instead of returning early.
        mIsReady = false;
        mHasRecording = false;
        mIsRecordingInProgress = false;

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
        mAvailableBroadcastOffers = new Array<>(new Offer[0]);
        mRecordingInProgress = null;
        mCompletedRecording = null;
        mScheduledRecording = null;
        mExcitementRating = null;

        start();
    }

    /**
     * Always a new list: createActionListModel destroys the old one first.
     */
    public void refreshActionList()
    {
        mActionListModel = createActionListModel();
        addActionItems(null);
    }

    /**
     * Forces a new channel lookup, reapplies the channel values, rebuilds the actions and
     * notifies. Returns quietly when no channel is found.
     */
    public void refreshChannelOptions()
    {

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

    /**
     * Tells listeners a start happened, then returns at once if already ready. Otherwise the
     * searches start, the actions are built from what is known, and notifyModelReady fires only if
     * no recording or PPV query was started.
     */
    @Override
    public void start()
    {
        notifyModelStarted(mIsReady);

        if (mIsReady)
        {
            return; // nothing more to do
        }

        // For a device that records locally, this sets mRecordingQuery, so the notifyModelReady at
        // the end waits for the search response.
        findAvailableRecordings();

        findImpulsePpvInfo();

        findCriticRating();

        findMetacriticRating();

        refreshActionList();

        notifyModelReady();
    }

    /**
     * This model never searches for a next episode.
     */
    @Override
    public boolean startNextEpisodeSearch()
    {
        return false;
    }

    /**
     * Replaces any monitor with one for the recording's field 218 and field 80; the callback
     * carries the expected state and this model.
     */
    public void startRecordingStateMonitor(Recording recording, RecordingBodyState recordingBodyState)
    {
        if (mRecordingStateMonitor != null)
        {
            mRecordingStateMonitor.destroy();
            mRecordingStateMonitor = null;
        }

        recording.mDescriptor.auditGetValue(218, recording.mHasCalled.exists(218), recording.mFields.exists(218));
        Id recordingId = (Id) recording.mFields.get(218);
        recording.mDescriptor.auditGetValue(80, recording.mHasCalled.exists(80), recording.mFields.exists(80));
        Id channelId = (Id) recording.mFields.get(80);

        mRecordingStateMonitor = new RecordingStateMonitor(recordingId, channelId);

        RecordingStateCallback callback = new RecordingStateCallback(recordingBodyState, this);

        mRecordingStateMonitor.callback = callback;
        mRecordingStateMonitor.start();
    }

    /**
     * Sends a recent activity entry when the device and setting allow it. A live show supplies
     * fields 238 and 25; other seeds need collection fields with an id and content fields.
     */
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

        // Present collection fields without a collection id stop here before the seed-specific
        // branch.
        if (mCollectionFields != null && !mCollectionFields.hasCollectionId())
        {
            return; // a collectionId is needed
        }

        Id savedActivityId = null;
        Id savedActivityCollectionId = null;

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

        // The entry holds the body id, the collection id, the content id in field 25 and the time
        // now in field 627.
        TrioObject newItem = RecentActivityItemStore.create(getBodyId(), savedActivityCollectionId);

        newItem.mDescriptor.auditSetValue(25, savedActivityId);
        newItem.mFields.set(25, savedActivityId);

        Date nowTime = TimeUtil.getNowTime();
        newItem.mDescriptor.auditSetValue(627, nowTime);
        newItem.mFields.set(627, nowTime);

        // send the new item without waiting for a response
        QueryFactory2.get_factory().createFireAndForget(newItem, "VideoContentViewModel", QueryOptions.STANDARD_REMOTE_QUERY).start(null, null);
    }


    /**
     * Example output: "VCVM (READY=true, ACTIONS=[..], SEED=...)"; the ACTIONS part appears only
     * while an action list exists.
     */
    @Override
    public String toString()
    {
        StringBuf sb = new StringBuf();

        sb.add("VCVM (READY=");
        sb.add(mIsReady);
        if (mActionListModel != null)
        {
            Array<String> actions = new Array<>(new String[0]);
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


    /**
     * Merges a PPV offer into the target offer, reads the recordable and copy-protect flags and
     * the purchase window, then rebuilds the actions. A failed merge changes nothing.
     */
    public void updateWithImpulsePpvOffer(Offer offer)
    {
        TrioObject mergedOffer = mergePpvOfferData(offer);
        if (mergedOffer == null)
        {
            return;
        }
        Object recordable = mergedOffer.mFields.get(1848);
        mIsPpvRecordable = haxe.lang.Runtime.toBool(recordable == null ? Boolean.FALSE : recordable);
        Object copyProtected = mergedOffer.mFields.get(1847);
        mIsPpvCopyProtected = haxe.lang.Runtime.toBool(copyProtected == null ? Boolean.FALSE : copyProtected);

        // set PurchaseWindowStart
        mergedOffer.mHasCalled.set(1852, Boolean.TRUE);
        if (mergedOffer.mFields.get(1852) != null)
        {
            mergedOffer.mDescriptor.auditGetValue(1852, mergedOffer.mHasCalled.exists(1852), mergedOffer.mFields.exists(1852));
            mPurchaseWindowStart = (Date) mergedOffer.mFields.get(1852);
        }

        // set PurchaseWindowDuration
        mergedOffer.mHasCalled.set(1851, Boolean.TRUE);
        if (mergedOffer.mFields.get(1851) != null)
        {
            mergedOffer.mDescriptor.auditGetValue(1851, mergedOffer.mHasCalled.exists(1851), mergedOffer.mFields.exists(1851));
            // Field 1851 is a count of minutes: 90 gives a 90-minute purchase window.
            mPurchaseWindowDuration = PurchaseWindowDuration.createFromMinutes(haxe.lang.Runtime.toInt(mergedOffer.mFields.get(1851)));
        }

        refreshActionList();
    }



    // The global monitoring query has been updated.
    // check the query for changes to the inband rating
    @Override
    public void updateWithMonitoringQueryResponse(MonitorQueryEvents queryKey)
    {
        // Reads the WHATS_ON_LIST response whatever queryKey was; the rating comes from field 2490
        // of the first entry.
        Device device = getDevice();
        if (device == null)
        {
            return;
        }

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
                TrioObject firstWhatsOn = (WhatsOn) ((Array) whatsOnList.mFields.get(2494)).__get(0);
                firstWhatsOn.mHasCalled.set(2490, Boolean.TRUE);
                hasLocksLimitsRating = (firstWhatsOn.mFields.get(2490) != null);
            }
        }

        // Any missing part clears the stored rating without notifying listeners.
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
        String locksLimitsRatingString = locksLimitsRating.toString();

        // An unchanged rating string stops here, so listeners are not told again.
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
        // MPAA, TV and internal ratings come from fields 328, 162 and 272; the internal one is
        // wrapped in a one-element array, or null when absent.
        Object mpaa = locksLimitsRating.mFields.get(328);
        mMpaaRating = mpaa == null ? null : (MpaaRating) mpaa;
        Object tv = locksLimitsRating.mFields.get(162);
        mTvRating = tv == null ? null : (TvRating) tv;
        locksLimitsRating.mHasCalled.set(272, Boolean.TRUE);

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
