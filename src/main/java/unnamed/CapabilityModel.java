/*
 * Derives per-feature visibility and enablement flags for a home screen from six source models:
 * hardware capabilities, body configuration, a feature provider (the spigot model), feature
 * availability, application activation and an LM host model. The flags are exposed as Bindable
 * booleans in two maps, keyed by VisibilityRequirement and EnablerRequirement. Construction runs
 * init, which seeds the diskless and live-TV flags, fills both maps and computes each flag once.
 * It then subscribes to each source's ready signal, or to its change signal if the source is
 * already ready. A ready handler swaps itself for the change handler, reruns the updaters tied to
 * that source and retries updateIsReady, which sets mIsReady and dispatches mReadySignal once the
 * required sources are ready. The __hx_ methods let the runtime read, write and call members by
 * name.
 */
package unnamed;

import com.torvatro.core.util.Asserts;
import com.torvatro.shared.common.EnablerRequirement;
import com.torvatro.shared.common.VisibilityRequirement;

import haxe.ds.EnumValueMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Sys;

/**
 * The six source models are public fields that are only assigned, never copied, so this object
 * shares them with whoever built it and reads their current state on every update.
 */
public class CapabilityModel extends HxObject implements HomeScreenFeatures {
	/**
	 * Constructor for the runtime's empty marker: it leaves every field at its Java default (null
	 * maps and models, mIsReady false) and skips init. The object therefore has to be filled
	 * through __hx_setField or the static constructor helper before any getter or updater is used.
	 */
	public CapabilityModel(EmptyObject __hx_empty)  {
		{
		}
	}

	/**
	 * All work is delegated to the static helper, so the same initialization can also run on an
	 * instance that was first built empty.
	 */
	public CapabilityModel(FeatureProvider spigotModel, HwCapsModel hwCaps, BodyConfigModel body, FeatureAvailabilityModel featureModel, ApplicationActivationModel applicationActivation, LocalMindHostModel lmHostModel)  {
		{
			CapabilityModel.__hx_ctor_com_torvatro_uimodels_common_CapabilityModel(this, spigotModel, hwCaps, body, featureModel, applicationActivation, lmHostModel);
		}
	}

	/**
	 * Builds an instance from a positional argument array. Index 0 is the feature provider, 1
	 * hardware capabilities, 2 body configuration, 3 feature availability, 4 application
	 * activation and 5 the LM host model. Each element is cast to its parameter type, so a wrong
	 * type fails with a ClassCastException.
	 */
	public static Object __hx_create(Array arr) {
		return new CapabilityModel(((FeatureProvider) (arr.__get(0)) ), ((HwCapsModel) (arr.__get(1)) ), ((BodyConfigModel) (arr.__get(2)) ), ((FeatureAvailabilityModel) (arr.__get(3)) ), ((ApplicationActivationModel) (arr.__get(4)) ), ((LocalMindHostModel) (arr.__get(5)) ));
	}

	/**
	 * Returns an uninitialized instance for reflective creation; see the empty-marker constructor
	 * for what that leaves unset.
	 */
	public static Object __hx_createEmpty() {
		return new CapabilityModel(EmptyObject.EMPTY);
	}

	/**
	 * Stores the six models before calling init, because init and every updater it triggers read
	 * these fields. Most updaters check a model for null and treat null like "not ready", skipping
	 * their write. Example: a null hardware caps model leaves the MYSHOWS entry at its default
	 * true indefinitely.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_common_CapabilityModel(CapabilityModel model, FeatureProvider spigotModel, HwCapsModel hwCaps, BodyConfigModel body, FeatureAvailabilityModel featureModel, ApplicationActivationModel applicationActivation, LocalMindHostModel lmHostModel) {
		model.mSpigotModel = spigotModel;
		model.mHwCapsModel = hwCaps;
		model.mBodyConfigModel = body;
		model.mFeatureModel = featureModel;
		model.mApplicationActivationModel = applicationActivation;
		model.mLmHostModel = lmHostModel;
		model.init();
	}

	public static DebugEnvironment gDebugEnv;
	/**
	 * Enabler bindables. Apart from NOTHING, every value is a bindable obtained from the feature
	 * model, and this class never writes to those after storing them, so their values move only
	 * with that model.
	 */
	public EnumValueMap<EnablerRequirement,Bindable<Object>> mEnablerBindableBooleans;
	/**
	 * Visibility bindables owned by this class. initBindables creates each one once, and the
	 * update methods only change a bindable's value, never the object. References returned by
	 * getVisibilityBindable therefore keep receiving later changes.
	 */
	public EnumValueMap<VisibilityRequirement,Bindable<Object>> mVisibilityBindableBooleans;
	/**
	 * Live-TV data flag, read by updateSeasonPassEnabled and updateRecordingAllowed; while it is
	 * false, both force their entries to false.
	 */
	public Bindable<Object> mIsLiveTvDataAvailable;
	/**
	 * Network PVR flag written by updateNetworkPvrCapability. It widens the to-do list rule for
	 * diskless boxes and feeds get_canPauseLiveTv.
	 */
	public Bindable<Object> mIsNdvr;
	/**
	 * True when hardware caps report that the box cannot record. Most visibility rules branch on
	 * it: diskless boxes follow the LM host's remoteness, and recording boxes follow a spigot
	 * feature flag.
	 */
	public Bindable<Object> mIsDiskless;
	/**
	 * Created in initIsReady and dispatched by updateIsReady; the mIsReady check there stops a
	 * second dispatch while mIsReady stays true.
	 */
	public ReadySignal2 mReadySignal;
	public boolean mIsReady;
	public ApplicationActivationModel mApplicationActivationModel;
	public LocalMindHostModel mLmHostModel;
	public FeatureAvailabilityModel mFeatureModel;
	public BodyConfigModel mBodyConfigModel;
	public HwCapsModel mHwCapsModel;
	public FeatureProvider mSpigotModel;

	/**
	 * Returns the live bindable itself rather than a snapshot, so holders observe later updates
	 * from updateNetworkPvrCapability.
	 */
	@Override
	public Bindable<Object> get_isNdvr() {
		return this.mIsNdvr;
	}

	/**
	 * The getter returns null and the setter below ignores its argument and returns null, so the
	 * checkPlatform property read through __hx_getField is always null.
	 */
	@Override
	public String get_checkPlatform() {
		return null;
	}

	@Override
	public String set_checkPlatform(String value) {
		return null;
	}

	/**
	 * True when hardware caps report zero tuners. If the hardware caps model is not ready yet, it
	 * first logs an assertion record at level 2 and then still reads numOfTuners, so an early call
	 * answers from whatever count the model holds at that moment.
	 */
	public boolean get_isTunerLess() {
		boolean tmp = !this.mHwCapsModel.get_isReady();
		if (tmp) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String [] {"className", "fileName", "methodName"}, new Object [] {"com.torvatro.uimodels.common.CapabilityModel", "CapabilityModel.hx", "get_isTunerLess"}, new String [] {"lineNumber"}, new double [] {1073}));
		}
		return this.mHwCapsModel.get_numOfTuners() == 0;
	}

	/**
	 * Converts the bindable's dynamic value with the runtime's toBool at call time, with no
	 * readiness check.
	 */
	@Override
	public boolean get_isLiveTvDataAvailable() {
		return haxe.lang.Runtime.toBool(this.mIsLiveTvDataAvailable.get_value());
	}

	/**
	 * A diskless box allows auto-record wishlists exactly when it is not hostless, meaning the LM
	 * host is remote. A box that can record defers to the spigot feature flag. Example: diskless
	 * true and isLocalMindHostRemote true give hostless false, so the result is true.
	 */
	@Override
	public boolean get_isAutoRecordWishlistEnabled() {
		if (haxe.lang.Runtime.toBool(this.mIsDiskless.get_value())) {
			return !this.isHostless();
		} else {
			return this.mSpigotModel.get_autoRecordWishlistFeature();
		}
	}

	/**
	 * Trick play follows the spigot flag unless the box is diskless without network PVR. In that
	 * case it still follows the flag when the box has zero tuners, and otherwise returns false.
	 * Examples: diskless false gives the spigot flag; diskless true with network PVR true gives
	 * the spigot flag; diskless true, network PVR false and 2 tuners gives false; the same with 0
	 * tuners gives the spigot flag.
	 */
	@Override
	public boolean get_canPauseLiveTv() {
		if (!((haxe.lang.Runtime.toBool(this.mIsDiskless.get_value())) && (!haxe.lang.Runtime.toBool(this.mIsNdvr.get_value()))) ? true : this.get_isTunerLess()) {
			return this.mSpigotModel.get_trickPlayAllowedFeature();
		} else {
			return false;
		}
	}

	@Override
	public Bindable<Object> get_isDiskless() {
		return this.mIsDiskless;
	}

	@Override
	public boolean get_isReady() {
		return this.mIsReady;
	}

	@Override
	public ReadySignal2 get_readySignal() {
		return this.mReadySignal;
	}

	/**
	 * Reads the bindable's value once, at call time. Later changes reach only code that holds the
	 * bindable itself.
	 */
	@Override
	public boolean isVisible(VisibilityRequirement visReq) {
		return haxe.lang.Runtime.toBool(this.getVisibilityBindable(visReq).get_value());
	}

	/**
	 * Same as isVisible but against the enabler map. For most requirements the value comes from
	 * the feature model's own bindable.
	 */
	@Override								
	public boolean isEnabled(EnablerRequirement enablerReq) {
		return haxe.lang.Runtime.toBool(this.getEnablerBindable(enablerReq).get_value());
	}

	/**
	 * A requirement with no entry in the map is logged at level 2 and answered with a new bindable
	 * holding false. That fallback is not stored, so each such call returns a different object,
	 * and none of them ever changes whatever the source models later report. Entries exist for
	 * NOTHING and for each requirement that initBindables sets.
	 */
	@Override								
	public Bindable<Object> getVisibilityBindable(VisibilityRequirement visReq) {
		boolean tmp = (this.mVisibilityBindableBooleans.get(((VisibilityRequirement) (visReq) ))) == null;
		if (tmp) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String [] {"className", "fileName", "methodName"}, new Object [] {"com.torvatro.uimodels.common.CapabilityModel", "CapabilityModel.hx", "getVisibilityBindable"}, new String [] {"lineNumber"}, new double [] {152}));
			return new Bindable<>(false, null);
		} else {
			return this.mVisibilityBindableBooleans.get(((VisibilityRequirement) (visReq) ));
		}
	}

	/**
	 * Entries exist for NOTHING and the five feature-model requirements set in initBindables. Any
	 * other requirement gets the unstored, permanently false fallback, logged at level 2.
	 */
	@Override
	public Bindable<Object> getEnablerBindable(EnablerRequirement enablerReq) {
		boolean tmp = (this.mEnablerBindableBooleans.get(((EnablerRequirement) (enablerReq) ))) == null;
		if (tmp) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String [] {"className", "fileName", "methodName"}, new Object [] {"com.torvatro.uimodels.common.CapabilityModel", "CapabilityModel.hx", "getEnablerBindable"}, new String [] {"lineNumber"}, new double [] {171}));
			return new Bindable<>(false, null);
		} else {
			return this.mEnablerBindableBooleans.get(((EnablerRequirement) (enablerReq) ));
		}
	}

	/**
	 * Reads the spigot feature flag directly at call time, with no readiness check and no bindable
	 * behind it.
	 */
	@Override								
	public boolean isHomeScreenShortcutAvailable() {
		return this.mSpigotModel.get_tivoCentralShortcutsFeature();
	}

	/**
	 * Order matters. mIsDiskless and mIsLiveTvDataAvailable must exist before initBindables,
	 * because its updaters read them. Both maps must be filled before initIsReady, because
	 * updateIsReady and the handlers it subscribes run updaters that look up map entries by
	 * requirement.
	 */
	public void init() {
		this.initIsDiskless();
		this.initIsLiveTvDataAvailable();
		this.initBindables();
		this.initIsReady();
	}

	/**
	 * Creates fresh maps, so a second call replaces every bindable and earlier holders stop
	 * receiving updates. Each visibility entry gets a default and is then run once through its
	 * updater. Updaters return without writing while their sources are null or not ready, so until
	 * then SEARCH, MYSHOWS, BROWSE_WEB_VIDEO, WISHLIST, the recording-management and the find
	 * entries read true. The clear/delete, season pass, recording and download entries read false.
	 */
	public void initBindables() {
		this.mEnablerBindableBooleans = new EnumValueMap<>();
		this.mVisibilityBindableBooleans = new EnumValueMap<>();
		// NOTHING is true in both maps and no updater touches it, so a feature that requires
		// nothing is always visible and enabled.
		Bindable<Object> nothingBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.NOTHING, nothingBindable);
		Bindable<Object> enablerNothingBindable = new Bindable<>(true, null);
		this.mEnablerBindableBooleans.set(com.torvatro.shared.common.EnablerRequirement.NOTHING, enablerNothingBindable);
		
		// These enabler entries reuse the feature model's bindables for the matching
		// FeatureRequirement, so they track that model without any handler here.
		Bindable<Object> networkAndServiceBindable = this.mFeatureModel.getBindableForRequirement(FeatureRequirement.NETWORK_CONNECTION_AND_SERVICE);
		this.mEnablerBindableBooleans.set(com.torvatro.shared.common.EnablerRequirement.NETWORK_CONNECTION_AND_SERVICE, networkAndServiceBindable);
		Bindable<Object> connAndServiceBindable = this.mFeatureModel.getBindableForRequirement(FeatureRequirement.CONNECTION_AND_SERVICE);
		this.mEnablerBindableBooleans.set(com.torvatro.shared.common.EnablerRequirement.CONNECTION_AND_SERVICE, connAndServiceBindable);
		Bindable<Object> serviceBindable = this.mFeatureModel.getBindableForRequirement(FeatureRequirement.ONLY_SERVICE);
		this.mEnablerBindableBooleans.set(com.torvatro.shared.common.EnablerRequirement.ONLY_SERVICE, serviceBindable);
		Bindable<Object> serviceHostBindable = this.mFeatureModel.getBindableForRequirement(FeatureRequirement.SERVICE_AND_HOST);
		
		this.mEnablerBindableBooleans.set(com.torvatro.shared.common.EnablerRequirement.SERVICE_AND_HOST, serviceHostBindable);
		Bindable<Object> extendedServiceBindable = this.mFeatureModel.getBindableForRequirement(FeatureRequirement.CONNECTION_SERVICE_AND_HOST_TCD);
		this.mEnablerBindableBooleans.set(com.torvatro.shared.common.EnablerRequirement.CONNECTION_SERVICE_AND_HOST_TCD, extendedServiceBindable);

		
		Bindable<Object> myShowsBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.MYSHOWS, myShowsBindable);
		this.updateMyShowsEnabled();
		Bindable<Object> searchBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.SEARCH, searchBindable);
		this.updateSearchCapability();
		// Defaults to false, so the clear/delete help stays hidden until the body config is ready
		// and updateDisplayClearAndDeleteEnabled writes it.
		Bindable<Object> clearBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.CLEAR_DELETE_EVERYTHING_HELP, clearBindable);
		this.updateDisplayClearAndDeleteEnabled();
		// mIsNdvr must exist before updateToDoListCapability below, which reads it through
		// get_isNdvr on diskless boxes; creating it any later would leave it null at that call.
		this.mIsNdvr = new Bindable<>(false, null);
		this.updateNetworkPvrCapability();
		Bindable<Object> webVideoBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.BROWSE_WEB_VIDEO, webVideoBindable);
		this.updateBrowseWebVideoCapability();
		Bindable<Object> wishlistBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.WISHLIST, wishlistBindable);
		this.updateWishlistCapability();
		Bindable<Object> manageBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.MANAGE_RECORDING, manageBindable);
		this.updateManageRecordingDownloadsCapability();
		Bindable<Object> todoBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.TODOLIST, todoBindable);
		this.updateToDoListCapability();
		Bindable<Object> seasonManagerBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.SEASONPASS_MANAGER, seasonManagerBindable);
		this.updateSeasonPassManagerCapability();
		Bindable<Object> recHistoryBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.RECORDING_HISTORY, recHistoryBindable);
		this.updateRecordingHistoryCapability();
		Bindable<Object> findByTimeBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.FIND_BY_TIME, findByTimeBindable);
		this.updateFindByTimeCapability();
		Bindable<Object> findByChannelBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.FIND_BY_CHANNEL, findByChannelBindable);
		this.updateFindByChannelCapability();
		Bindable<Object> manualBindable = new Bindable<>(true, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.MANUAL_RECORDING, manualBindable);
		this.updateManualRecordingCapability();
		// Season pass, broadband season pass, recording and download default to false, so these
		// capabilities stay off until hardware caps, the LM host and spigot are all ready.
		Bindable<Object> seasonFeatureBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.SEASON_PASS_FEATURE, seasonFeatureBindable);
		this.updateSeasonPassEnabled();
		Bindable<Object> broadbandSeasonBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.BROADBAND_SEASON_PASS, broadbandSeasonBindable);
		this.updateBroadbandSeasonPassEnabled();
		Bindable<Object> recordingAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.RECORDING_ALLOWED, recordingAllowedBindable);
		this.updateRecordingAllowed();
		Bindable<Object> downloadAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.DOWNLOAD_ALLOWED, downloadAllowedBindable);
		this.updateDownloadEnabled();
		// The application-activation updaters from here on have no readiness or null check. These
		// five entries take the activation model's current flags during construction and are
		// refreshed by its ready and change handlers.
		Bindable<Object> dlnaServerAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.DLNA_SERVER_ALLOWED, dlnaServerAllowedBindable);
		this.updateDlnaCapability();
		Bindable<Object> usbServerAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.USB_SERVER_ALLOWED, usbServerAllowedBindable);
		this.updateUsbCapability();
		Bindable<Object> wtwnAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.WHAT_TO_WATCH_NOW, wtwnAllowedBindable);
		this.updateWtwnCapability();
		Bindable<Object> musicPhotosAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.MUSICPHOTOS, musicPhotosAllowedBindable);
		this.updateMusicPhotosCapability();
		Bindable<Object> keyAllowedBindable = new Bindable<>(false, null);
		this.mVisibilityBindableBooleans.set(com.torvatro.shared.common.VisibilityRequirement.MEDIA_ACCESS_KEY, keyAllowedBindable);
		this.updateMediaAccessKeyCapability();
	}

	/**
	 * Starts false, and updateIsDiskless writes only once hardware caps and spigot are ready.
	 * Because the earlier value is false, a box that can record keeps false and triggers no LM
	 * host update.
	 */
	public void initIsDiskless() {
		this.mIsDiskless = new Bindable<>(false, null);
		this.updateIsDiskless();
	}

	/**
	 * Starts false and is set to true by updateIsLiveTvDataAvailable immediately afterwards, so
	 * the flag reads true from the end of construction.
	 */
	public void initIsLiveTvDataAvailable() {
		this.mIsLiveTvDataAvailable = new Bindable<>(false, null);
		this.updateIsLiveTvDataAvailable();
	}

	/**
	 * For each non-null source this subscribes either the ready handler (source not yet ready) or
	 * the change handler (already ready), never both, so changes are observed only after the ready
	 * handler has moved the subscription. A null source gets no subscription at all. The final
	 * updateIsReady lets an object whose sources are all ready at construction become ready now,
	 * since no ready handler will fire for them.
	 */
	public void initIsReady() {
		this.mIsReady = false;
		this.mReadySignal = new ReadySignal(haxe.lang.Runtime.toString(null));
		if (this.mHwCapsModel != null) {
			if (!this.mHwCapsModel.get_isReady()) {
				this.mHwCapsModel.get_readySignal().add(new Closure(this, "handleHwCapsReadyEvent"));
			} else {
				this.mHwCapsModel.get_changedSignal().add(new Closure(this, "handleHwCapsChangedEvent"));
			}
		}
		if (this.mBodyConfigModel != null) {
			if (!this.mBodyConfigModel.get_isReady()) {
				this.mBodyConfigModel.get_readySignal().add(new Closure(this, "handleBodyConfigReadyEvent"));
			} else {
				this.mBodyConfigModel.get_changedSignal().add(new Closure(this, "handleBodyConfigChangedEvent"));
			}
		}
		if (this.mSpigotModel != null) {
			if (!this.mSpigotModel.get_isReady()) {
				this.mSpigotModel.get_readySignal().add(new Closure(this, "handleSpigotReadyEvent"));
			} else {
				this.mSpigotModel.get_changedSignal().add(new Closure(this, "handleSpigotChangedEvent"));
			}
		}
		if (this.mFeatureModel != null) {
			if (!this.mFeatureModel.get_isReady()) {
				this.mFeatureModel.get_readySignal().add(new Closure(this, "handleFeatureReadyEvent"));
			} else {
				this.mFeatureModel.get_featureAvailabilityChangeSignal().add(new Closure(this, "handleFeatureChangedEvent"));
			}
		}
		if (this.mApplicationActivationModel != null) {
			if (!this.mApplicationActivationModel.get_isReady()) {
				this.mApplicationActivationModel.get_readySignal().add(new Closure(this, "handleAppActReadyEvent"));
			} else {
				this.mApplicationActivationModel.get_changedSignal().add(new Closure(this, "handleApplicationActivationChangedEvent"));
			}
		}
		// The LM host is subscribed on its ready signal while it is not ready. One that is already
		// ready here gets the change handler directly.
		if ((this.mLmHostModel != null) && (!this.mLmHostModel.get_isReady())) {
			this.mLmHostModel.get_readySignal().add(new Closure(this, "handleLmHostModelReadyEvent"));
		} else if (this.mLmHostModel != null) {
			this.mLmHostModel.get_changedSignal().add(new Closure(this, "handleLmHostModelChangedEvent"));
		}
		this.updateIsReady();
	}

	/**
	 * Each ready handler follows the same steps: remove itself from the ready signal by passing a
	 * new Closure naming the same method, subscribe the change handler, rerun this source's
	 * updaters, then retry readiness. The rerun matters because initBindables ran while this
	 * source was not ready, and its updaters returned without writing.
	 */
	public void handleHwCapsReadyEvent() {
		this.mHwCapsModel.get_readySignal().remove(new Closure(this, "handleHwCapsReadyEvent"));
		this.mHwCapsModel.get_changedSignal().add(new Closure(this, "handleHwCapsChangedEvent"));
		this.updateHwCapsModelDependentInterface();
		this.updateIsReady();
	}

	/**
	 * Change handlers only recompute flags; they never call updateIsReady, since readiness can
	 * only have been reached through a ready handler or initIsReady.
	 */
	public void handleHwCapsChangedEvent() {
		this.updateHwCapsModelDependentInterface();
	}

	/**
	 * Body config readiness gates both updateIsReady's first check and the clear/delete and
	 * network PVR updaters, so those values stay at their defaults until this runs.
	 */
	public void handleBodyConfigReadyEvent() {
		this.mBodyConfigModel.get_readySignal().remove(new Closure(this, "handleBodyConfigReadyEvent"));
		this.mBodyConfigModel.get_changedSignal().add(new Closure(this, "handleBodyConfigChangedEvent"));
		this.updateBodyConfigModelDependentInterface();
		this.updateIsReady();
	}

	public void handleBodyConfigChangedEvent() {
		this.updateBodyConfigModelDependentInterface();
	}

	/**
	 * Spigot readiness also unlocks updateIsDiskless, which the spigot updater group runs first so
	 * the other rules see the new disk state.
	 */
	public void handleSpigotReadyEvent() {
		this.mSpigotModel.get_readySignal().remove(new Closure(this, "handleSpigotReadyEvent"));
		this.mSpigotModel.get_changedSignal().add(new Closure(this, "handleSpigotChangedEvent"));
		this.updateSpigotModelDependentInterface();
		this.updateIsReady();
	}

	public void handleSpigotChangedEvent() {
		this.updateSpigotModelDependentInterface();
	}

	/**
	 * The feature model uses its featureAvailabilityChangeSignal rather than a changed signal, and
	 * its handler below takes a FeatureAvailability argument.
	 */
	public void handleFeatureReadyEvent() {
		this.mFeatureModel.get_readySignal().remove(new Closure(this, "handleFeatureReadyEvent"));
		this.mFeatureModel.get_featureAvailabilityChangeSignal().add(new Closure(this, "handleFeatureChangedEvent"));
		this.updateFeatureAvailabilityDependentInterface();
		this.updateIsReady();
	}

	/**
	 * The FeatureAvailability argument is not read; the handler reruns the feature-dependent group
	 * regardless of what changed.
	 */
	public void handleFeatureChangedEvent(FeatureAvailability featureAvailability) {
		this.updateFeatureAvailabilityDependentInterface();
	}

	public void handleAppActReadyEvent() {
		this.mApplicationActivationModel.get_readySignal().remove(new Closure(this, "handleAppActReadyEvent"));
		this.mApplicationActivationModel.get_changedSignal().add(new Closure(this, "handleApplicationActivationChangedEvent"));
		this.updateAppActModelDependentInterface();
		this.updateIsReady();
	}

	public void handleApplicationActivationChangedEvent() {
		this.updateAppActModelDependentInterface();
	}

	/**
	 * Until this runs, every rule that needs the LM host to be ready (MYSHOWS, wishlist, both
	 * season pass entries, recording and download) keeps its earlier value.
	 */
	public void handleLmHostModelReadyEvent() {
		this.mLmHostModel.get_readySignal().remove(new Closure(this, "handleLmHostModelReadyEvent"));
		this.mLmHostModel.get_changedSignal().add(new Closure(this, "handleLmHostModelChangedEvent"));
		this.updateLmHostModelDependentInterface();
		this.updateIsReady();
	}

	public void handleLmHostModelChangedEvent() {
		this.updateLmHostModelDependentInterface();
	}

	/**
	 * Requires hardware caps, LM host and spigot to be non-null and ready. A diskless box shows My
	 * Shows only when it is not hostless; a recording box always shows it. Example: diskless with
	 * a local LM host gives hostless true, so the entry becomes false.
	 */
	public void updateMyShowsEnabled() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
				if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
					haxe.lang.Runtime.toBool(this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MYSHOWS).get_value());
					if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MYSHOWS).set_value(!this.isHostless());
					} else {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MYSHOWS).set_value(true);
					}
				}
			}
		}
	}

	public void updateSearchCapability() {
		// Only the spigot model's ready state is queried; the search bindable keeps its value.
		if ((this.mSpigotModel != null) && (this.mSpigotModel.get_isReady())) {
			
		}
	}

	/**
	 * Runs only after body config is ready, and shows the clear/delete help unless body config
	 * asks to hide it.
	 */
	public void updateDisplayClearAndDeleteEnabled() {
		if (!this.mBodyConfigModel.get_isReady()) {
			return;
		}
		this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.CLEAR_DELETE_EVERYTHING_HELP).set_value(!this.mBodyConfigModel.get_hideClearAndDelete());
	}

	/**
	 * Network PVR becomes true if body config reports it or the environment variable
	 * Hydra_nDvr_Enabled is set to any value (Sys.getEnv returns null when it is unset). The
	 * readiness check means the variable has no effect before body config is ready.
	 */
	public void updateNetworkPvrCapability() {
		if (!this.mBodyConfigModel.get_isReady()) {
			return;
		}
		this.mIsNdvr.set_value((((boolean) (this.mBodyConfigModel.get_isNdvr()) )) || (Sys.getEnv("Hydra_nDvr_Enabled") != null));
		
	}

	/**
	 * Hides web video on diskless boxes. It needs only hardware caps to be ready, but mIsDiskless
	 * is recomputed only once spigot is ready too, so before then this uses the earlier diskless
	 * value.
	 */
	public void updateBrowseWebVideoCapability() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.BROWSE_WEB_VIDEO).set_value(!haxe.lang.Runtime.toBool(this.get_isDiskless().get_value()));
		}
	}

	/**
	 * Follows the spigot wishlist flag whether or not the box has a disk, once hardware caps, LM
	 * host and spigot are ready.
	 */
	public void updateWishlistCapability() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
				if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.WISHLIST).set_value(this.mSpigotModel.get_wishlistFeature());
				}
			}
		}
	}

	/**
	 * Needs only spigot and hardware caps to be ready. Diskless boxes show the entry when not
	 * hostless; recording boxes use the spigot season pass manager flag.
	 */
	public void updateManageRecordingDownloadsCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
				if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MANAGE_RECORDING).set_value(!this.isHostless());
				} else {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MANAGE_RECORDING).set_value(this.mSpigotModel.get_seasonPassManagerFeature());
				}
			}
		}
	}

	/**
	 * A diskless box shows the to-do list when the LM host is remote or network PVR is on.
	 * Example: diskless, local host, network PVR true gives false || true, so true. A recording
	 * box uses the spigot to-do list flag.
	 */
	public void updateToDoListCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
				if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.TODOLIST).set_value((!this.isHostless()) || (haxe.lang.Runtime.toBool(this.get_isNdvr().get_value())));
				} else {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.TODOLIST).set_value(this.mSpigotModel.get_toDoListFeature());
				}
			}
		}
	}

	/**
	 * Diskless boxes follow hostlessness; recording boxes use the spigot season pass manager flag.
	 * Needs spigot and hardware caps to be ready.
	 */
	public void updateSeasonPassManagerCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
				if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.SEASONPASS_MANAGER).set_value(!this.isHostless());
				} else {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.SEASONPASS_MANAGER).set_value(this.mSpigotModel.get_seasonPassManagerFeature());
				}
			}
		}
	}

	/**
	 * Diskless boxes follow hostlessness; recording boxes reuse the spigot to-do list flag for
	 * this entry.
	 */
	public void updateRecordingHistoryCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
				if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.RECORDING_HISTORY).set_value(!this.isHostless());
				} else {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.RECORDING_HISTORY).set_value(this.mSpigotModel.get_toDoListFeature());
				}
			}
		}
	}

	/**
	 * No disk branch: the entry mirrors the spigot browse-by-time flag once spigot and hardware
	 * caps are ready.
	 */
	public void updateFindByTimeCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
				this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.FIND_BY_TIME).set_value(this.mSpigotModel.get_browseByTimeFeature());
			}
		}
	}

	/**
	 * No disk branch: the entry mirrors the spigot browse-by-channel flag once spigot and hardware
	 * caps are ready.
	 */
	public void updateFindByChannelCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
				this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.FIND_BY_CHANNEL).set_value(this.mSpigotModel.get_browseByChannelFeature());
			}
		}
	}

	/**
	 * Gated on spigot alone. Diskless boxes follow hostlessness; recording boxes use the spigot
	 * single-explicit flag.
	 */
	public void updateManualRecordingCapability() {
		if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
			if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
				this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MANUAL_RECORDING).set_value(!this.isHostless());
			} else {
				this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MANUAL_RECORDING).set_value(this.mSpigotModel.get_singleExplicitFeature());
			}
		}
	}

	/**
	 * After hardware caps, LM host and spigot are ready, missing live-TV data forces false and
	 * returns before the disk logic. Otherwise diskless boxes follow hostlessness and recording
	 * boxes use the spigot season pass flag.
	 */
	public void updateSeasonPassEnabled() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
				if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
					if (!haxe.lang.Runtime.toBool(this.mIsLiveTvDataAvailable.get_value())) {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.SEASON_PASS_FEATURE).set_value(false);
						return;
					}
					if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.SEASON_PASS_FEATURE).set_value(!this.isHostless());
					} else {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.SEASON_PASS_FEATURE).set_value(this.mSpigotModel.get_seasonPassFeature());
					}
				}
			}
		}
	}

	/**
	 * Same rule as updateSeasonPassEnabled but without the live-TV check, so this entry can be
	 * true while SEASON_PASS_FEATURE is false.
	 */
	public void updateBroadbandSeasonPassEnabled() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
				if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
					if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.BROADBAND_SEASON_PASS).set_value(!this.isHostless());
					} else {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.BROADBAND_SEASON_PASS).set_value(this.mSpigotModel.get_seasonPassFeature());
					}
				}
			}
		}
	}

	/**
	 * The live-TV check sits inside the hardware caps and LM host gates but before the spigot
	 * gate. With no live-TV data the entry becomes false even while spigot is not ready. Otherwise
	 * diskless boxes follow hostlessness and recording boxes use the single-explicit flag.
	 */
	public void updateRecordingAllowed() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
				if (!haxe.lang.Runtime.toBool(this.mIsLiveTvDataAvailable.get_value())) {
					this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.RECORDING_ALLOWED).set_value(false);
					return;
				}
				if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
					if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.RECORDING_ALLOWED).set_value(!this.isHostless());
					} else {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.RECORDING_ALLOWED).set_value(this.mSpigotModel.get_singleExplicitFeature());
					}
				}
			}
		}
	}

	/**
	 * Same sources as updateRecordingAllowed but with no live-TV check and all three gates applied
	 * first.
	 */
	public void updateDownloadEnabled() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
				if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
					if (haxe.lang.Runtime.toBool(this.get_isDiskless().get_value())) {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.DOWNLOAD_ALLOWED).set_value(!this.isHostless());
					} else {
						this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.DOWNLOAD_ALLOWED).set_value(this.mSpigotModel.get_singleExplicitFeature());
					}
				}
			}
		}
	}

	/**
	 * Shows the DLNA server when activation enables either music/photos or video over DLNA.
	 */
	public void updateDlnaCapability() {
		this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.DLNA_SERVER_ALLOWED).set_value((((boolean) (this.mApplicationActivationModel.get_isDlnaMusicPhotosEnabled()) )) || (((boolean) (this.mApplicationActivationModel.get_isDlnaVideoEnabled()) )));
	}

	/**
	 * Shows the USB server when activation enables either USB music/photos or USB video.
	 */
	public void updateUsbCapability() {
		this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.USB_SERVER_ALLOWED).set_value((((boolean) (this.mApplicationActivationModel.get_isUsbMusicPhotosEnabled()) )) || (((boolean) (this.mApplicationActivationModel.get_isUsbVideoEnabled()) )));
	}

	public void updateWtwnCapability() {
		this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.WHAT_TO_WATCH_NOW).set_value(((boolean) (this.mApplicationActivationModel.get_isWhatToWatchNowEnabled()) ));
	}

	public void updateMusicPhotosCapability() {
		this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MUSICPHOTOS).set_value(((boolean) (this.mApplicationActivationModel.get_isMusicPhotosEnabled()) ));
	}

	/**
	 * True when any of the three activation flags read here is enabled.
	 */
	public void updateMediaAccessKeyCapability() {
		this.mVisibilityBindableBooleans.get(com.torvatro.shared.common.VisibilityRequirement.MEDIA_ACCESS_KEY).set_value(((((((boolean) (this.mApplicationActivationModel.get_isTiVoToGoEnabled()) )) || (((boolean) (this.mApplicationActivationModel.get_isMRVEnabled()) )))) || (((boolean) (this.mApplicationActivationModel.get_isMRSEnabled()) ))));
	}

	/**
	 * Hostless means the LM host is not remote. Precondition: mLmHostModel must be non-null, since
	 * it is dereferenced without a check; its ready state is not consulted here.
	 */
	public boolean isHostless() {
		boolean hostless = !this.mLmHostModel.get_isLocalMindHostRemote();
		if (!hostless) {
			new DynamicObject(new String [] {}, new Object [] {}, new String [] {}, new double [] {});
		}
		return hostless;
	}

	/**
	 * Sets true unconditionally, so calling it also undoes a false written by
	 * set_TESTONLY_isLiveTvDataAvailable.
	 */
	public void updateIsLiveTvDataAvailable() {
		this.mIsLiveTvDataAvailable.set_value(true);
	}

	/**
	 * Writes the flag and returns the argument. It does not rerun updateSeasonPassEnabled or
	 * updateRecordingAllowed, so those entries keep their values until a source event reruns them.
	 */
	public boolean set_TESTONLY_isLiveTvDataAvailable(boolean dataAvailable) {
		this.mIsLiveTvDataAvailable.set_value(dataAvailable);
		return dataAvailable;
	}

	/**
	 * Replaces only the reference. The new model gets no ready or change subscription from this
	 * class, any subscription on the previous model stays in place, and no flags are recomputed.
	 */
	public LocalMindHostModel set_localMindHostModel(LocalMindHostModel lmHostModel) {
		this.mLmHostModel = lmHostModel;
		return lmHostModel;
	}

	/**
	 * Recomputes diskless as "hardware caps cannot record" once hardware caps and spigot are
	 * ready. The LM host is told only when it is ready and the value actually flipped. Example:
	 * the earlier value false and canRecord false give true, so updateLocalMindHostModel(true) is
	 * called; a second identical call changes nothing and sends nothing.
	 */
	public void updateIsDiskless() {
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
				// Captured before the write so the flip can be detected afterwards.
				boolean wasDiskless = haxe.lang.Runtime.toBool(this.mIsDiskless.get_value());
				this.mIsDiskless.set_value(!this.mHwCapsModel.get_canRecord());
				if (!((this.mLmHostModel == null) || (!this.mLmHostModel.get_isReady()))) {
					if (wasDiskless != haxe.lang.Runtime.toBool(this.mIsDiskless.get_value())) {
						this.mLmHostModel.updateLocalMindHostModel(haxe.lang.Runtime.toBool(this.mIsDiskless.get_value()));
					}
				}
			}
		}
	}

	/**
	 * Body config must be non-null and ready first, and then hardware caps, spigot, feature
	 * availability and application activation must all be non-null and ready. LM host readiness is
	 * not part of this condition. Every ready handler and initIsReady call this method, so it may
	 * run several times before the condition holds.
	 */
	public void updateIsReady() {
		if (!this.mBodyConfigModel.get_isReady()) {
			return;
		}
		if (!((this.mHwCapsModel == null) || (!this.mHwCapsModel.get_isReady()))) {
			if (!((this.mSpigotModel == null) || (!this.mSpigotModel.get_isReady()))) {
				if (!((this.mLmHostModel == null) || (this.mLmHostModel.get_isReady()))) {
					this.mLmHostModel.setupLocalMindHostModel(haxe.lang.Runtime.toBool(this.get_isDiskless().get_value()));
				}
				if (!((this.mFeatureModel == null) || (!this.mFeatureModel.get_isReady()))) {
					if (!((this.mApplicationActivationModel == null) || (!this.mApplicationActivationModel.get_isReady()))) {
						// Guards the dispatch so mReadySignal fires once, even though later ready
						// handlers keep calling this method.
						if (!this.mIsReady) {
							this.mIsReady = true;
							((ReadySignal) (this.mReadySignal) ).dispatch();
						}
					}
				}
			}
		}
	}

	public void dumpCapabilites() {
		{
			Object iterator = this.mVisibilityBindableBooleans.keys();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", null))) {
				VisibilityRequirement type = ((VisibilityRequirement) (haxe.lang.Runtime.callField(iterator, "next", null)) );
				new DynamicObject(new String [] {}, new Object [] {}, new String [] {}, new double [] {});
			}
		}
		new DynamicObject(new String [] {}, new Object [] {}, new String [] {}, new double [] {});
	}

	/**
	 * updateIsDiskless runs first because every later updater reads mIsDiskless. This group also
	 * reruns search and manual recording, which depend on spigot but not on hardware caps.
	 */
	public void updateSpigotModelDependentInterface() {
		this.updateIsDiskless();
		this.updateMyShowsEnabled();
		this.updateSeasonPassEnabled();
		this.updateBroadbandSeasonPassEnabled();
		this.updateRecordingAllowed();
		this.updateDownloadEnabled();
		this.updateSearchCapability();
		this.updateWishlistCapability();
		this.updateBrowseWebVideoCapability();
		this.updateManageRecordingDownloadsCapability();
		this.updateToDoListCapability();
		this.updateSeasonPassManagerCapability();
		this.updateRecordingHistoryCapability();
		this.updateManualRecordingCapability();
		this.updateFindByTimeCapability();
		this.updateFindByChannelCapability();
	}

	/**
	 * Same as the spigot group minus search and manual recording, whose rules do not read hardware
	 * caps.
	 */
	public void updateHwCapsModelDependentInterface() {
		this.updateIsDiskless();
		this.updateMyShowsEnabled();
		this.updateSeasonPassEnabled();
		this.updateBroadbandSeasonPassEnabled();
		this.updateRecordingAllowed();
		this.updateDownloadEnabled();
		this.updateWishlistCapability();
		this.updateBrowseWebVideoCapability();
		this.updateManageRecordingDownloadsCapability();
		this.updateToDoListCapability();
		this.updateSeasonPassManagerCapability();
		this.updateRecordingHistoryCapability();
		this.updateFindByTimeCapability();
		this.updateFindByChannelCapability();
	}

	/**
	 * Only the two updaters that read body config; both return early until it is ready.
	 */
	public void updateBodyConfigModelDependentInterface() {
		this.updateDisplayClearAndDeleteEnabled();
		this.updateNetworkPvrCapability();
	}

	/**
	 * Omits updateIsDiskless, web video and the find updaters, whose rules never read the LM host.
	 */
	public void updateLmHostModelDependentInterface() {
		this.updateMyShowsEnabled();
		this.updateSeasonPassEnabled();
		this.updateBroadbandSeasonPassEnabled();
		this.updateRecordingAllowed();
		this.updateDownloadEnabled();
		this.updateWishlistCapability();
		this.updateManageRecordingDownloadsCapability();
		this.updateToDoListCapability();
		this.updateSeasonPassManagerCapability();
		this.updateRecordingHistoryCapability();
		this.updateManualRecordingCapability();
	}

	/**
	 * Reruns the five entries that read the activation model. Those updaters have no readiness
	 * check, so each call writes new values.
	 */
	public void updateAppActModelDependentInterface() {
		this.updateDlnaCapability();
		this.updateUsbCapability();
		this.updateWtwnCapability();
		this.updateMusicPhotosCapability();
		this.updateMediaAccessKeyCapability();
	}

	public void updateFeatureAvailabilityDependentInterface() {
		
	}

	/**
	 * Writes a member by name. Field names assign directly with no recompute, so for example
	 * replacing mHwCapsModel neither resubscribes nor updates flags.
	 * TESTONLY_isLiveTvDataAvailable, checkPlatform and localMindHostModel go through their
	 * setters. The value passed in is returned as given, and unknown names fall through to the
	 * superclass.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mReadySignal":
			{
				this.mReadySignal = ((ReadySignal2) (value) );
				return value;
			}
			case "mIsDiskless":
			{
				this.mIsDiskless = ((Bindable) (value) );
				return value;
			}
			case "mSpigotModel":
			{
				this.mSpigotModel = ((FeatureProvider) (value) );
				return value;
			}
			case "mLmHostModel":
			{
				this.mLmHostModel = ((LocalMindHostModel) (value) );
				return value;
			}
			case "mHwCapsModel":
			{
				this.mHwCapsModel = ((HwCapsModel) (value) );
				return value;
			}
			case "mApplicationActivationModel":
			{
				this.mApplicationActivationModel = ((ApplicationActivationModel) (value) );
				return value;
			}
			case "mFeatureModel":
			{
				this.mFeatureModel = ((FeatureAvailabilityModel) (value) );
				return value;
			}
			case "TESTONLY_isLiveTvDataAvailable":
			{
				this.set_TESTONLY_isLiveTvDataAvailable(haxe.lang.Runtime.toBool(value));
				return value;
			}
			case "mEnablerBindableBooleans":
			{
				this.mEnablerBindableBooleans = ((EnumValueMap) (value) );
				return value;
			}
			case "mIsLiveTvDataAvailable":
			{
				this.mIsLiveTvDataAvailable = ((Bindable) (value) );
				return value;
			}
			case "mVisibilityBindableBooleans":
			{
				this.mVisibilityBindableBooleans = ((EnumValueMap) (value) );
				return value;
			}
			case "checkPlatform":
			{
				this.set_checkPlatform(haxe.lang.Runtime.toString(value));
				return value;
			}
			case "mIsNdvr":
			{
				this.mIsNdvr = ((Bindable) (value) );
				return value;
			}
			case "localMindHostModel":
			{
				this.set_localMindHostModel(((LocalMindHostModel) (value) ));
				return value;
			}
			case "mIsReady":
			{
				this.mIsReady = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "mBodyConfigModel":
			{
				this.mBodyConfigModel = ((BodyConfigModel) (value) );
				return value;
			}
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
		}
	}

	/**
	 * Reads a member by name. Method names return a Closure bound to this, and field names return
	 * the stored object. Property names such as isNdvr, isTunerLess, canPauseLiveTv or readySignal
	 * call the getter each time, so reading isTunerLess before hardware caps is ready also logs.
	 * Unknown names fall through to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "updateIsLiveTvDataAvailable":
			{
				return new Closure(this, "updateIsLiveTvDataAvailable");
			}
			case "updateWtwnCapability":
			{
				return new Closure(this, "updateWtwnCapability");
			}
			case "updateMediaAccessKeyCapability":
			{
				return new Closure(this, "updateMediaAccessKeyCapability");
			}
			case "handleFeatureReadyEvent":
			{
				return new Closure(this, "handleFeatureReadyEvent");
			}
			case "get_isTunerLess":
			{
				return new Closure(this, "get_isTunerLess");
			}
			case "getVisibilityBindable":
			{
				return new Closure(this, "getVisibilityBindable");
			}
			case "initIsLiveTvDataAvailable":
			{
				return new Closure(this, "initIsLiveTvDataAvailable");
			}
			case "updateIsDiskless":
			{
				return new Closure(this, "updateIsDiskless");
			}
			case "handleHwCapsReadyEvent":
			{
				return new Closure(this, "handleHwCapsReadyEvent");
			}
			case "get_isDiskless":
			{
				return new Closure(this, "get_isDiskless");
			}
			case "mReadySignal":
			{
				return this.mReadySignal;
			}
			case "updateFindByTimeCapability":
			{
				return new Closure(this, "updateFindByTimeCapability");
			}
			case "isNdvr":
			{
				return this.get_isNdvr();
			}
			case "updateUsbCapability":
			{
				return new Closure(this, "updateUsbCapability");
			}
			case "updateSeasonPassManagerCapability":
			{
				return new Closure(this, "updateSeasonPassManagerCapability");
			}
			case "mIsDiskless":
			{
				return this.mIsDiskless;
			}
			case "set_localMindHostModel":
			{
				return new Closure(this, "set_localMindHostModel");
			}
			case "isHostless":
			{
				return new Closure(this, "isHostless");
			}
			case "handleFeatureChangedEvent":
			{
				return new Closure(this, "handleFeatureChangedEvent");
			}
			case "mSpigotModel":
			{
				return this.mSpigotModel;
			}
			case "set_checkPlatform":
			{
				return new Closure(this, "set_checkPlatform");
			}
			case "mLmHostModel":
			{
				return this.mLmHostModel;
			}
			case "initIsReady":
			{
				return new Closure(this, "initIsReady");
			}
			case "mHwCapsModel":
			{
				return this.mHwCapsModel;
			}
			case "updateBroadbandSeasonPassEnabled":
			{
				return new Closure(this, "updateBroadbandSeasonPassEnabled");
			}
			case "isHomeScreenShortcutAvailable":
			{
				return new Closure(this, "isHomeScreenShortcutAvailable");
			}
			case "mApplicationActivationModel":
			{
				return this.mApplicationActivationModel;
			}
			case "mFeatureModel":
			{
				return this.mFeatureModel;
			}
			case "isDiskless":
			{
				return this.get_isDiskless();
			}
			case "handleSpigotChangedEvent":
			{
				return new Closure(this, "handleSpigotChangedEvent");
			}
			case "updateLmHostModelDependentInterface":
			{
				return new Closure(this, "updateLmHostModelDependentInterface");
			}
			case "canPauseLiveTv":
			{
				return this.get_canPauseLiveTv();
			}
			case "updateDownloadEnabled":
			{
				return new Closure(this, "updateDownloadEnabled");
			}
			case "updateSeasonPassEnabled":
			{
				return new Closure(this, "updateSeasonPassEnabled");
			}
			case "updateHwCapsModelDependentInterface":
			{
				return new Closure(this, "updateHwCapsModelDependentInterface");
			}
			case "mEnablerBindableBooleans":
			{
				return this.mEnablerBindableBooleans;
			}
			case "mIsLiveTvDataAvailable":
			{
				return this.mIsLiveTvDataAvailable;
			}
			case "handleApplicationActivationChangedEvent":
			{
				return new Closure(this, "handleApplicationActivationChangedEvent");
			}
			case "isVisible":
			{
				return new Closure(this, "isVisible");
			}
			case "dumpCapabilites":
			{
				return new Closure(this, "dumpCapabilites");
			}
			case "get_checkPlatform":
			{
				return new Closure(this, "get_checkPlatform");
			}
			case "updateManageRecordingDownloadsCapability":
			{
				return new Closure(this, "updateManageRecordingDownloadsCapability");
			}
			case "mVisibilityBindableBooleans":
			{
				return this.mVisibilityBindableBooleans;
			}
			case "checkPlatform":
			{
				return this.get_checkPlatform();
			}
			case "init":
			{
				return new Closure(this, "init");
			}
			case "handleHwCapsChangedEvent":
			{
				return new Closure(this, "handleHwCapsChangedEvent");
			}
			case "readySignal":
			{
				return this.get_readySignal();
			}
			case "updateMyShowsEnabled":
			{
				return new Closure(this, "updateMyShowsEnabled");
			}
			case "updateManualRecordingCapability":
			{
				return new Closure(this, "updateManualRecordingCapability");
			}
			case "mIsNdvr":
			{
				return this.mIsNdvr;
			}
			case "handleAppActReadyEvent":
			{
				return new Closure(this, "handleAppActReadyEvent");
			}
			case "handleLmHostModelReadyEvent":
			{
				return new Closure(this, "handleLmHostModelReadyEvent");
			}
			case "initIsDiskless":
			{
				return new Closure(this, "initIsDiskless");
			}
			case "updateWishlistCapability":
			{
				return new Closure(this, "updateWishlistCapability");
			}
			case "mIsReady":
			{
				return this.mIsReady;
			}
			case "updateRecordingHistoryCapability":
			{
				return new Closure(this, "updateRecordingHistoryCapability");
			}
			case "updateIsReady":
			{
				return new Closure(this, "updateIsReady");
			}
			case "initBindables":
			{
				return new Closure(this, "initBindables");
			}
			case "get_isAutoRecordWishlistEnabled":
			{
				return new Closure(this, "get_isAutoRecordWishlistEnabled");
			}
			case "updateSpigotModelDependentInterface":
			{
				return new Closure(this, "updateSpigotModelDependentInterface");
			}
			case "getEnablerBindable":
			{
				return new Closure(this, "getEnablerBindable");
			}
			case "updateMusicPhotosCapability":
			{
				return new Closure(this, "updateMusicPhotosCapability");
			}
			case "get_isNdvr":
			{
				return new Closure(this, "get_isNdvr");
			}
			case "get_readySignal":
			{
				return new Closure(this, "get_readySignal");
			}
			case "updateRecordingAllowed":
			{
				return new Closure(this, "updateRecordingAllowed");
			}
			case "updateFeatureAvailabilityDependentInterface":
			{
				return new Closure(this, "updateFeatureAvailabilityDependentInterface");
			}
			case "isLiveTvDataAvailable":
			{
				return this.get_isLiveTvDataAvailable();
			}
			case "handleBodyConfigChangedEvent":
			{
				return new Closure(this, "handleBodyConfigChangedEvent");
			}
			case "updateDisplayClearAndDeleteEnabled":
			{
				return new Closure(this, "updateDisplayClearAndDeleteEnabled");
			}
			case "updateNetworkPvrCapability":
			{
				return new Closure(this, "updateNetworkPvrCapability");
			}
			case "handleLmHostModelChangedEvent":
			{
				return new Closure(this, "handleLmHostModelChangedEvent");
			}
			case "mBodyConfigModel":
			{
				return this.mBodyConfigModel;
			}
			case "updateAppActModelDependentInterface":
			{
				return new Closure(this, "updateAppActModelDependentInterface");
			}
			case "isTunerLess":
			{
				return this.get_isTunerLess();
			}
			case "handleBodyConfigReadyEvent":
			{
				return new Closure(this, "handleBodyConfigReadyEvent");
			}
			case "isAutoRecordWishlistEnabled":
			{
				return this.get_isAutoRecordWishlistEnabled();
			}
			case "updateBrowseWebVideoCapability":
			{
				return new Closure(this, "updateBrowseWebVideoCapability");
			}
			case "updateFindByChannelCapability":
			{
				return new Closure(this, "updateFindByChannelCapability");
			}
			case "get_canPauseLiveTv":
			{
				return new Closure(this, "get_canPauseLiveTv");
			}
			case "get_isLiveTvDataAvailable":
			{
				return new Closure(this, "get_isLiveTvDataAvailable");
			}
			case "updateSearchCapability":
			{
				return new Closure(this, "updateSearchCapability");
			}
			case "set_TESTONLY_isLiveTvDataAvailable":
			{
				return new Closure(this, "set_TESTONLY_isLiveTvDataAvailable");
			}
			case "updateBodyConfigModelDependentInterface":
			{
				return new Closure(this, "updateBodyConfigModelDependentInterface");
			}
			case "updateDlnaCapability":
			{
				return new Closure(this, "updateDlnaCapability");
			}
			case "isReady":
			{
				return this.get_isReady();
			}
			case "handleSpigotReadyEvent":
			{
				return new Closure(this, "handleSpigotReadyEvent");
			}
			case "isEnabled":
			{
				return new Closure(this, "isEnabled");
			}
			case "updateToDoListCapability":
			{
				return new Closure(this, "updateToDoListCapability");
			}
			case "get_isReady":
			{
				return new Closure(this, "get_isReady");
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	/**
	 * Calls a method by name, taking arguments from dynargs by position and casting them to the
	 * parameter types. Methods that return a value return it directly, and void methods break out
	 * to the null return at the end. Unknown names fall through to the superclass.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "updateIsLiveTvDataAvailable":
			{
				this.updateIsLiveTvDataAvailable();
				break;
			}
			case "updateWtwnCapability":
			{
				this.updateWtwnCapability();
				break;
			}
			case "updateMediaAccessKeyCapability":
			{
				this.updateMediaAccessKeyCapability();
				break;
			}
			case "handleFeatureReadyEvent":
			{
				this.handleFeatureReadyEvent();
				break;
			}
			case "get_isTunerLess":
			{
				return this.get_isTunerLess();
			}
			case "getVisibilityBindable":
			{
				return this.getVisibilityBindable(((VisibilityRequirement) (dynargs.__get(0)) ));
			}
			case "initIsLiveTvDataAvailable":
			{
				this.initIsLiveTvDataAvailable();
				break;
			}
			case "updateIsDiskless":
			{
				this.updateIsDiskless();
				break;
			}
			case "handleHwCapsReadyEvent":
			{
				this.handleHwCapsReadyEvent();
				break;
			}
			case "get_isDiskless":
			{
				return this.get_isDiskless();
			}
			case "updateFindByTimeCapability":
			{
				this.updateFindByTimeCapability();
				break;
			}
			case "updateUsbCapability":
			{
				this.updateUsbCapability();
				break;
			}
			case "updateSeasonPassManagerCapability":
			{
				this.updateSeasonPassManagerCapability();
				break;
			}
			case "set_localMindHostModel":
			{
				return this.set_localMindHostModel(((LocalMindHostModel) (dynargs.__get(0)) ));
			}
			case "isHostless":
			{
				return this.isHostless();
			}
			case "handleFeatureChangedEvent":
			{
				this.handleFeatureChangedEvent(((FeatureAvailability) (dynargs.__get(0)) ));
				break;
			}
			case "set_checkPlatform":
			{
				return this.set_checkPlatform(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			case "initIsReady":
			{
				this.initIsReady();
				break;
			}
			case "updateBroadbandSeasonPassEnabled":
			{
				this.updateBroadbandSeasonPassEnabled();
				break;
			}
			case "isHomeScreenShortcutAvailable":
			{
				return this.isHomeScreenShortcutAvailable();
			}
			case "handleSpigotChangedEvent":
			{
				this.handleSpigotChangedEvent();
				break;
			}
			case "updateLmHostModelDependentInterface":
			{
				this.updateLmHostModelDependentInterface();
				break;
			}
			case "updateDownloadEnabled":
			{
				this.updateDownloadEnabled();
				break;
			}
			case "updateSeasonPassEnabled":
			{
				this.updateSeasonPassEnabled();
				break;
			}
			case "updateHwCapsModelDependentInterface":
			{
				this.updateHwCapsModelDependentInterface();
				break;
			}
			case "handleApplicationActivationChangedEvent":
			{
				this.handleApplicationActivationChangedEvent();
				break;
			}
			case "isVisible":
			{
				return this.isVisible(((VisibilityRequirement) (dynargs.__get(0)) ));
			}
			case "dumpCapabilites":
			{
				this.dumpCapabilites();
				break;
			}
			case "get_checkPlatform":
			{
				return this.get_checkPlatform();
			}
			case "updateManageRecordingDownloadsCapability":
			{
				this.updateManageRecordingDownloadsCapability();
				break;
			}
			case "init":
			{
				this.init();
				break;
			}
			case "handleHwCapsChangedEvent":
			{
				this.handleHwCapsChangedEvent();
				break;
			}
			case "updateMyShowsEnabled":
			{
				this.updateMyShowsEnabled();
				break;
			}
			case "updateManualRecordingCapability":
			{
				this.updateManualRecordingCapability();
				break;
			}
			case "handleAppActReadyEvent":
			{
				this.handleAppActReadyEvent();
				break;
			}
			case "handleLmHostModelReadyEvent":
			{
				this.handleLmHostModelReadyEvent();
				break;
			}
			case "initIsDiskless":
			{
				this.initIsDiskless();
				break;
			}
			case "updateWishlistCapability":
			{
				this.updateWishlistCapability();
				break;
			}
			case "updateRecordingHistoryCapability":
			{
				this.updateRecordingHistoryCapability();
				break;
			}
			case "updateIsReady":
			{
				this.updateIsReady();
				break;
			}
			case "initBindables":
			{
				this.initBindables();
				break;
			}
			case "get_isAutoRecordWishlistEnabled":
			{
				return this.get_isAutoRecordWishlistEnabled();
			}
			case "updateSpigotModelDependentInterface":
			{
				this.updateSpigotModelDependentInterface();
				break;
			}
			case "getEnablerBindable":
			{
				return this.getEnablerBindable(((EnablerRequirement) (dynargs.__get(0)) ));
			}
			case "updateMusicPhotosCapability":
			{
				this.updateMusicPhotosCapability();
				break;
			}
			case "get_isNdvr":
			{
				return this.get_isNdvr();
			}
			case "get_readySignal":
			{
				return this.get_readySignal();
			}
			case "updateRecordingAllowed":
			{
				this.updateRecordingAllowed();
				break;
			}
			case "updateFeatureAvailabilityDependentInterface":
			{
				this.updateFeatureAvailabilityDependentInterface();
				break;
			}
			case "handleBodyConfigChangedEvent":
			{
				this.handleBodyConfigChangedEvent();
				break;
			}
			case "updateDisplayClearAndDeleteEnabled":
			{
				this.updateDisplayClearAndDeleteEnabled();
				break;
			}
			case "updateNetworkPvrCapability":
			{
				this.updateNetworkPvrCapability();
				break;
			}
			case "handleLmHostModelChangedEvent":
			{
				this.handleLmHostModelChangedEvent();
				break;
			}
			case "updateAppActModelDependentInterface":
			{
				this.updateAppActModelDependentInterface();
				break;
			}
			case "handleBodyConfigReadyEvent":
			{
				this.handleBodyConfigReadyEvent();
				break;
			}
			case "updateBrowseWebVideoCapability":
			{
				this.updateBrowseWebVideoCapability();
				break;
			}
			case "updateFindByChannelCapability":
			{
				this.updateFindByChannelCapability();
				break;
			}
			case "get_canPauseLiveTv":
			{
				return this.get_canPauseLiveTv();
			}
			case "get_isLiveTvDataAvailable":
			{
				return this.get_isLiveTvDataAvailable();
			}
			case "updateSearchCapability":
			{
				this.updateSearchCapability();
				break;
			}
			case "set_TESTONLY_isLiveTvDataAvailable":
			{
				return this.set_TESTONLY_isLiveTvDataAvailable(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			case "updateBodyConfigModelDependentInterface":
			{
				this.updateBodyConfigModelDependentInterface();
				break;
			}
			case "updateDlnaCapability":
			{
				this.updateDlnaCapability();
				break;
			}
			case "handleSpigotReadyEvent":
			{
				this.handleSpigotReadyEvent();
				break;
			}
			case "isEnabled":
			{
				return this.isEnabled(((EnablerRequirement) (dynargs.__get(0)) ));
			}
			case "updateToDoListCapability":
			{
				this.updateToDoListCapability();
				break;
			}
			case "get_isReady":
			{
				return this.get_isReady();
			}
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
		}
		
		// Reached only by the void-method cases, which all report null.
		return null;
	}

	/**
	 * Appends the instance field names, then the property names this class adds (including the
	 * test-only and write-only ones), then lets the superclass append its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mEnablerBindableBooleans");
		baseArr.push("mVisibilityBindableBooleans");
		baseArr.push("mIsLiveTvDataAvailable");
		baseArr.push("mIsNdvr");
		baseArr.push("mIsDiskless");
		baseArr.push("mReadySignal");
		baseArr.push("mIsReady");
		baseArr.push("mApplicationActivationModel");
		baseArr.push("mLmHostModel");
		baseArr.push("mFeatureModel");
		baseArr.push("mBodyConfigModel");
		baseArr.push("mHwCapsModel");
		baseArr.push("mSpigotModel");
		baseArr.push("isNdvr");
		baseArr.push("checkPlatform");
		baseArr.push("TESTONLY_isLiveTvDataAvailable");
		baseArr.push("isTunerLess");
		baseArr.push("isLiveTvDataAvailable");
		baseArr.push("isAutoRecordWishlistEnabled");
		baseArr.push("canPauseLiveTv");
		baseArr.push("isDiskless");
		baseArr.push("isReady");
		baseArr.push("readySignal");
		baseArr.push("localMindHostModel");
		{
			super.__hx_getFields(baseArr);
		}
	}

}
