package unnamed;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TimeRange;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.Asserts;
import haxe.lang.DynamicObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * View model for one video content item, built from a trio object. Most of its state lives in
 * public fields read and written outside this file.
 */
public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, ContentItemModel3 {
    public Id mPartnerId;

    public Id mRecordingId;

    public double mRentalExpirationTime;

    public RecordingStateMonitor mRecordingStateMonitor;

    public Id mStbChannelId;

    public IContentFields mContentFields;

    public IOfferFields mOfferFields;

    public UpNextTitle mUpNextTitle;

    public ITrioObject mUpNextObject;

    public ValidateModel mValidateModel;

    public GetFromModel mGetFromModel;

    public Query mRecordingQuery;

    public UpNextOfferModel mUpNextOfferModel;

    public Query mExcitementRatingQuery;

    public Query mMetacriticRatingQuery;

    public SeasonPassInfoModel mSeasonPassInfoModel;

    public PlayNextModel mPlayNextModel;

    public LocatorModel mLocatorModel;

    public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;

    public Query mIpPpvInfoGetQuery;

    public BroadbandOffersModel mBroadbandOffersModel;

    public AppLinkModelImpl mAdLinkModel;

    public QueryMinderControl mCloudRecordingInfoModel;

    public boolean mIsInPast;

    public boolean mIsRecordingInProgress;

    public boolean mIsUpNextNew;

    public boolean mIsUpNextAdult;

    public boolean mIsWatched;

    public boolean mIsRepeat;

    public boolean mIsNetworkBased;

    public boolean mIsUhd;

    public String mTmsId;

    public String mVodProviderId;

    public String mVodAssetId;

    public String mVodContentSupplierPartnerId;

    public String mInbandRatingData;

    public boolean mIsPpvRecordable;

    public boolean mIsPpvCopyProtected;

    public boolean mIsIpPpv;

    public boolean mIsIpVod;

    public PurchaseWindowDuration mPurchaseWindowDuration;

    public Date mPurchaseWindowStart;

    public Date mAvailableEndTime;

    public Array<TimeRange> mBlackoutPeriods;

    public boolean mIsThreeD;

    public boolean mCanSkipClips;

    public WatchTv4ArmData mWatchTv4ArmData;

    public String mPartnerStationId;

    public boolean mHasCc;

    public ChannelItemModel mChannelItemModel;

    public boolean mIsChannelFavorite;

    public boolean mIsChannelDigital;

    public boolean mIsChannelPreWatershed;

    public boolean mIsChannelDirectTune;

    public boolean mIsChannelUhd;

    public boolean mIsChannelHd;

    public boolean mIsChannelRadio;

    public boolean mIsChannelReceived;

    public boolean mIsChannelEntitled;

    public ChannelNumber mChannelNum;

    public String mChannelSourceType;

    public String mChannelAffiliate;

    public String mChannelServiceId;

    public boolean mIsChannelAdult;

    public static Object __meta__;

    public static String CN;

    public static DebugEnvironment gDebugEnv;

    public static int MANUAL_RECORDING_DURATION_SECONDS;

    static {
        // Each entry marks one method as "test_overridable". Its value is null, so only the key
        // carries meaning.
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
        // Pairs each method name with the metadata object at the same index in the second array.
        // Reorder both arrays together, or a name gets another method's entry.
        DynamicObject fieldsMeta = new DynamicObject(new String[]{"createBroadbandOffersModel",
                "createCloudRecordingInfoModel", "createExcitementRatingQueryQuestionAnswer", "createLocatorModel",
                "createMetacriticRatingQueryQuestionAnswer", "createSeasonPassInfoModel", "createUpNextOfferModel",
                "getImpulsePpvInfoModel"},
                new Object[]{broadbandOffersMeta, cloudRecordingMeta, excitementRatingMeta, locatorMeta,
                        metacriticRatingMeta, seasonPassMeta, upNextOfferMeta, impulsePpvMeta}, new String[0],
                new double[0]);
        // The field metadata is reachable only through the "fields" key of this object.
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
        CN = "VideoContentViewModel";
        gDebugEnv = null;
        // 1800 seconds is 30 minutes.
        MANUAL_RECORDING_DURATION_SECONDS = 1800;
    }

    public VideoContentViewModel(ITrioObject object) {
        // Passing EMPTY skips the base constructor's real work. All initialisation runs in the
        // static helper below, in that order.
        super(haxe.lang.EmptyObject.EMPTY);
        VideoContentViewModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoContentViewModelImpl(this, (ITrioObject) (object));
    }

    /**
     * Creates an instance with every field at its Java default. Nothing is initialised until the
     * static helper is called on it.
     */
    public VideoContentViewModel(haxe.lang.EmptyObject empty) {
        super(haxe.lang.EmptyObject.EMPTY);
    }

    /**
     * The first argument must be an ITrioObject. Any other type fails the cast with a
     * ClassCastException.
     */
    public static Object __hx_create(haxe.root.Array args) {
        return new VideoContentViewModel(((ITrioObject) (args.__get(0))));
    }

    public static Object __hx_createEmpty() {
        return new VideoContentViewModel(haxe.lang.EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoContentViewModelImpl(unnamed.VideoContentViewModel __hx_this, ITrioObject object) {
        {
            // An object that is neither ICollectionFields nor WatchLiveShow is only logged at
            // level 2. Construction still continues with it.
            if (!(object instanceof ICollectionFields) && !(object instanceof WatchLiveShow)) {
                // The map is location metadata for the log entry, not content data.
                Asserts.INTERNAL_log(2, ((haxe.lang.DynamicObject) (new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl", "VideoContentViewModelImpl.hx", "new"}, new java.lang.String[]{"lineNumber"}, new double[]{208.0}))));
            }
        }
        AbstractContentViewModel.__hx_ctor_com_torvatro_uimodels_model_contentmodel_AbstractContentViewModelImpl(__hx_this, object, null, null);
        // This runs after the base initialisation, so mPlayNextArguments is always null when
        // construction finishes.
        __hx_this.mPlayNextArguments = null;
        AppPreferences.createParentalControlsSettingsModel().removeResponseListener(__hx_this);
    }

}
