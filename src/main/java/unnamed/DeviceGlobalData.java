/*
 * Builds, starts and tears down the set of per-device models for one body id, and runs sign-in for
 * that device in two phases that each keep a count. The first phase is reached from
 * collectGlobalInfoBy, directly or after a wake-up attempt, and ends in doCollectGlobalInfoBy,
 * which puts a tag in mOutstandingQueries for each query it starts. postParseResponse removes
 * those tags; when the list is empty it starts wake-on-LAN, fires globalInfoReady and calls
 * collectExtraGlobalInfoAfterSignIn. That second phase adds one to mGlobalExtraInfoQueryCount per
 * started model or query, and each response subtracts one until globalExtraInfoReady fires at
 * zero. The __hx_ methods expose fields and methods by name to the haxe.lang runtime, and
 * clearGlobalInfoModels undoes what both phases built.
 */
package unnamed;

import com.torvatro.core.ds.DatesPrecision;
import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.DvrHostService;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.HostBody;
import com.torvatro.core.trio.HostBodyList;
import com.torvatro.core.trio.HostBodySearch;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ImageType;
import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.trio.NetworkedResourceState;
import com.torvatro.core.trio.OutOfHomeStreamingProxyInfo;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.RatingAdvisoryList;
import com.torvatro.core.trio.RatingInstruction;
import com.torvatro.core.trio.RatingInstructions;
import com.torvatro.core.trio.RatingSystemData;
import com.torvatro.core.trio.RatingSystemDataGet;
import com.torvatro.core.trio.RatingType;
import com.torvatro.core.trio.RatingTypeData;
import com.torvatro.core.trio.RatingTypeList;
import com.torvatro.core.trio.RatingValueList;
import com.torvatro.core.trio.ResponseTemplate;
import com.torvatro.core.trio.SchemaConfigConstants;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TransportEncodingType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDestinationInstance;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.video.VideoPlatformDrmType;
import com.torvatro.shared.util.AppLaunchPointType;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.MindVersionType;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Acts as its own body config listener (it passes itself to createBodyConfigModel) and as a
 * wake-up listener (it passes itself to the wake-on-LAN model), so callbacks from those models
 * come straight back into this instance. The four interfaces are the only contract outside code
 * depends on; the public fields and __hx_ accessors give name-based access to the same state.
 */
public class DeviceGlobalData extends HxObject implements ModelRegistry, WakeUpListener, RefreshableSourceHolder, BodyConfigListener {
	/**
	 * Runs no setup at all: listener arrays, models and counters stay at Java defaults. Only
	 * __hx_createEmpty uses it, so an instance built this way needs its fields set by name before
	 * any method that touches the listener arrays or models is called.
	 */
	public    DeviceGlobalData(EmptyObject empty) {
	}
	
	
	/**
	 * All real setup runs in the static initializer so that __hx_create and direct construction
	 * share one path.
	 */
	public    DeviceGlobalData(String bodyId, BodyConfigModel bodyConfigModel, StreamingDeviceType deviceType) {
		DeviceGlobalData.__hx_ctor_com_torvatro_uimodels_common_DeviceGlobalData(this, bodyId, bodyConfigModel, deviceType);
	}
	
	
	/**
	 * Order matters here: the persistent query cache manager must be fetched before the direct
	 * tune model is linked and before createCallbackPolicyModel, which passes that field on, and
	 * mDeviceType must be resolved before that last call. The settings and feature status models
	 * get their listeners now but are started only in collectExtraGlobalInfoAfterSignIn.
	 */
	public static   void __hx_ctor_com_torvatro_uimodels_common_DeviceGlobalData(DeviceGlobalData __hx_this, String bodyId, BodyConfigModel bodyConfigModel, StreamingDeviceType deviceType) {
		__hx_this.mPersistentQueryCachManager = null;
		__hx_this.mDeviceGlobalDataModelReady = false;
		__hx_this.mGlobalExtraInfoStartTime = null;
		__hx_this.mGlobalExtraInfoQueryCount = 0;
		// The body id is only stored, never checked; a null id is passed on to every model created
		// from it.
		__hx_this.mBodyId = bodyId;
		__hx_this.mBodyConfigModel = bodyConfigModel;
		__hx_this.mGlobalInfoListeners = new Array<GlobalInfoListener>();
		__hx_this.mDeviceAvailabilityListeners = new Array<DeviceAvailabilityListener>();
		// Resetting the channel search group here means every new instance starts with that group
		// cleared; startChannelModelsGroup starts the same group later, when the data sequencer
		// calls it.
		__hx_this.mPersistentQueryCachManager = AppContext.getInstanceInternal().getPersistentQueryCacheManager();
		if (__hx_this.mPersistentQueryCachManager != null) {
			__hx_this.mPersistentQueryCachManager.resetAndClearGroup(CallbackGroupName.CHANNEL_SEARCH_GROUP);
		}
		
		// Both channel models are built at once and kept for the instance's life;
		// clearGlobalInfoModels may destroy a V1 channel model but never replaces either field.
		__hx_this.mChannelModel = __hx_this.createChannelModel(__hx_this.mBodyId);
		__hx_this.mDirectTuneModel = __hx_this.createDirectTuneModel(__hx_this.mBodyId);
		
		// The direct tune model feeds the channel model only when no persistent query cache is in use.
		if (__hx_this.mPersistentQueryCachManager == null) {
			__hx_this.mDirectTuneModel.setListener(__hx_this.mChannelModel);
		}
		
		__hx_this.mSettingsModel = __hx_this.createSettingsModel();
		// Settings ready goes to settingsModelReady, which counts as one extra-info response. An
		// error goes to postParseExtraInfoResponseError and also counts as one response.
		__hx_this.mSettingsModel.setListener(__hx_this.createSettingsModelListenerDelegate(null, new Closure(__hx_this, "settingsModelReady"), new Closure(__hx_this, "postParseExtraInfoResponseError")));
		// Feature status ready and error both go to methods that first try to build the voice
		// config model and then count one extra-info response, so a failed feature status query
		// still lets the count reach zero.
		__hx_this.mFeatureStatusModel = __hx_this.createFeatureStatusModel(__hx_this.mBodyId);
		__hx_this.mFeatureStatusModel.addListener(__hx_this.createFeatureStatusModelListenerDelegate(null, new Closure(__hx_this, "featureStatusReady"), new Closure(__hx_this, "featureStatusError")));
		// The ad manager wraps the feature status model; settingsModelReady later asks it to
		// pre-cache, so ads depend on the settings response as well.
		__hx_this.mAdManager = __hx_this.createAdManager(__hx_this.mFeatureStatusModel);
		__hx_this.mGlobalMonitoringQueryModel = __hx_this.createGlobalMonitoringQueryModel();
		// Both supported-type lists are computed once, here; each may be null when the platform
		// reports no DRM support, and the provisioning model receives that null unchanged.
		__hx_this.mProvisioningInfoModel = __hx_this.createProvisioningInfoModel(bodyId, __hx_this.getSupportedDrmTypes(), __hx_this.getSupportedTransportEncodingTypes());
		// A null device type falls back to STB. The type later decides whether
		// startCallbackPolicyModel attaches a listener and adds to the count, and whether the
		// secure SLS endpoint and multi-right DRM registration run.
		if (deviceType == null) {
			__hx_this.mDeviceType = StreamingDeviceType.STB;
		}
		else {
			__hx_this.mDeviceType = deviceType;
		}
		
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "deviceType: " + Std.string(__hx_this.mDeviceType)}));
		// Built with the resolved device type but not started; startCallbackPolicyModel starts it
		// in the second phase, and clearGlobalInfoModels keeps it, so the same manager serves
		// repeated sign-ins.
		__hx_this.mCallbackPolicyModel = __hx_this.createCallbackPolicyModel(new Id(__hx_this.mBodyId), __hx_this.mDeviceType);
	}
	
	
	/**
	 * Reflective creation path: yields an instance with no models, no listener arrays and no cache
	 * manager.
	 */
	public static   Object __hx_createEmpty() {
		return new DeviceGlobalData(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Reflective construction: element 0 becomes the body id string, elements 1 and 2 are cast to
	 * the body config model and device type, then the full setup runs. A wrong element type fails
	 * the cast.
	 */
	public static   Object __hx_create(Array arr) {
		return new DeviceGlobalData(haxe.lang.Runtime.toString(arr.__get(0)), (BodyConfigModel) arr.__get(1), (StreamingDeviceType) arr.__get(2));
	}
	
	
	@Override
	public   Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "createCallbackPolicyModel":
				return new Closure(this, "createCallbackPolicyModel");
			case "onDefaultHostAvailabilityChanged":
				return new Closure(this, "onDefaultHostAvailabilityChanged");
			case "onRatingInstructionsError":
				return new Closure(this, "onRatingInstructionsError");
			case "startHardwareCapsModel":
				return new Closure(this, "startHardwareCapsModel");
			case "getFeatureAttributeValue":
				return new Closure(this, "getFeatureAttributeValue");
			case "createUiCacheUpdateMessageModelImpl":
				return new Closure(this, "createUiCacheUpdateMessageModelImpl");
			case "createVideoPartnersModel":
				return new Closure(this, "createVideoPartnersModel");
			case "doCollectBodyConfig":
				return new Closure(this, "doCollectBodyConfig");
			case "mCapabilityModel":
				return this.mCapabilityModel;
			case "mStationModel":
				return this.mStationModel;
			case "mChannelModel":
				return this.mChannelModel;
			case "doReEncrypt":
				return new Closure(this, "doReEncrypt");
			case "getSettingsModel":
				return new Closure(this, "getSettingsModel");
			case "getUiDestinationInstanceByPartnerId":
				return new Closure(this, "getUiDestinationInstanceByPartnerId");
			case "fireContentScreenGlobalInfoReady":
				return new Closure(this, "fireContentScreenGlobalInfoReady");
			case "createFeatureStatusModelListenerDelegate":
				return new Closure(this, "createFeatureStatusModelListenerDelegate");
			case "mDirectTuneModel":
				return this.mDirectTuneModel;
			case "createParentalControlSettingsModel":
				return new Closure(this, "createParentalControlSettingsModel");
			case "getCapabilityModel":
				return new Closure(this, "getCapabilityModel");
			case "getAppLaunchPointUri":
				return new Closure(this, "getAppLaunchPointUri");
			case "createVideoProfileModel":
				return new Closure(this, "createVideoProfileModel");
			case "collectGlobalInfoBy":
				return new Closure(this, "collectGlobalInfoBy");
			case "mGlobalRecordingSettingsModel":
				return this.mGlobalRecordingSettingsModel;
			case "onRatingInstructionsResponse":
				return new Closure(this, "onRatingInstructionsResponse");
			case "getVodBrowseModel":
				return new Closure(this, "getVodBrowseModel");
			case "createVoiceGoogleAssistantCloud2CloudConfigModel":
				return new Closure(this, "createVoiceGoogleAssistantCloud2CloudConfigModel");
			case "addGlobalInfoListener":
				return new Closure(this, "addGlobalInfoListener");
			case "onHostBodySearchError":
				return new Closure(this, "onHostBodySearchError");
			case "mPersistentQueryCachManager":
				return this.mPersistentQueryCachManager;
			case "createCapabilityModel":
				return new Closure(this, "createCapabilityModel");
			case "createDataSequencer":
				return new Closure(this, "createDataSequencer");
			case "getDirectTuneModel":
				return new Closure(this, "getDirectTuneModel");
			case "mDefaultHostAvailabilityChangedCallback":
				return this.mDefaultHostAvailabilityChangedCallback;
			case "postParseExtraInfoResponse":
				return new Closure(this, "postParseExtraInfoResponse");
			case "collectExtraGlobalInfoAfterSignIn":
				return new Closure(this, "collectExtraGlobalInfoAfterSignIn");
			case "doNotReEncrypt":
				return new Closure(this, "doNotReEncrypt");
			case "postParseResponse":
				return new Closure(this, "postParseResponse");
			case "mVoiceGaCloud2CloudConfigModel":
				return this.mVoiceGaCloud2CloudConfigModel;
			case "getAppDownLoadLocationByPartnerId":
				return new Closure(this, "getAppDownLoadLocationByPartnerId");
			case "createVideoPartnersModelImpl":
				return new Closure(this, "createVideoPartnersModelImpl");
			case "getVideoPartnersModel":
				return new Closure(this, "getVideoPartnersModel");
			case "createAppGlobalDataModel":
				return new Closure(this, "createAppGlobalDataModel");
			case "mVodBrowseModel":
				return this.mVodBrowseModel;
			case "mSpigotModel":
				return this.mSpigotModel;
			case "createWakeOnLanModel":
				return new Closure(this, "createWakeOnLanModel");
			case "createDirectTuneModel":
				return new Closure(this, "createDirectTuneModel");
			case "postponeModelsToExtraGlobalInfo":
				return new Closure(this, "postponeModelsToExtraGlobalInfo");
			case "startChannelModelsGroup":
				return new Closure(this, "startChannelModelsGroup");
			case "getStation":
				return new Closure(this, "getStation");
			case "mHwCapsModel":
				return this.mHwCapsModel;
			case "onGlobaDeviceDataSequencerDone":
				return new Closure(this, "onGlobaDeviceDataSequencerDone");
			case "clearGlobalInfoModels":
				return new Closure(this, "clearGlobalInfoModels");
			case "startSpigotModel":
				return new Closure(this, "startSpigotModel");
			case "mAdManager":
				return this.mAdManager;
			case "startRatingInstructionsModel":
				return new Closure(this, "startRatingInstructionsModel");
			case "startRatingInstructionsQuery":
				return new Closure(this, "startRatingInstructionsQuery");
			case "createRecordingSettingsModel":
				return new Closure(this, "createRecordingSettingsModel");
			case "removeAllGlobalInfoListener":
				return new Closure(this, "removeAllGlobalInfoListener");
			case "mApplicationActivationModel":
				return this.mApplicationActivationModel;
			case "createFeatureStatusModel":
				return new Closure(this, "createFeatureStatusModel");
			case "getCallbackPolicyModel":
				return new Closure(this, "getCallbackPolicyModel");
			case "mAppGlobalDataModel":
				return this.mAppGlobalDataModel;
			case "getPersistentQueryCacheManager":
				return new Closure(this, "getPersistentQueryCacheManager");
			case "addDeviceAvailabliltyListener":
				return new Closure(this, "addDeviceAvailabliltyListener");
			case "getDeviceVideoPartnersModel":
				return new Closure(this, "getDeviceVideoPartnersModel");
			case "startLocalMindHostModel":
				return new Closure(this, "startLocalMindHostModel");
			case "mLocalDmsModel":
				return this.mLocalDmsModel;
			case "reallyCreateFeatureAvailabilityModel":
				return new Closure(this, "reallyCreateFeatureAvailabilityModel");
			case "getExternalBaseUrl":
				return new Closure(this, "getExternalBaseUrl");
			case "createLocalDmsModel":
				return new Closure(this, "createLocalDmsModel");
			case "createLocalMindHostModel":
				return new Closure(this, "createLocalMindHostModel");
			case "startProvisioningInfoModel":
				return new Closure(this, "startProvisioningInfoModel");
			case "getSpigotModel":
				return new Closure(this, "getSpigotModel");
			case "createLocalDmsModelImpl":
				return new Closure(this, "createLocalDmsModelImpl");
			case "mFeatureAvailabilityModel":
				return this.mFeatureAvailabilityModel;
			case "getPartnerIds":
				return new Closure(this, "getPartnerIds");
			case "saveOOHProxyInfo":
				return new Closure(this, "saveOOHProxyInfo");
			case "getVideoProfileModel":
				return new Closure(this, "getVideoProfileModel");
			case "mFeatureStatusModel":
				return this.mFeatureStatusModel;
			case "featureStatusError":
				return new Closure(this, "featureStatusError");
			case "getWakeOnLanModel":
				return new Closure(this, "getWakeOnLanModel");
			case "featureStatusReady":
				return new Closure(this, "featureStatusReady");
			case "getHwCapsModel":
				return new Closure(this, "getHwCapsModel");
			case "mBodyId":
				return this.mBodyId;
			case "fireGlobalExtraInfoReady":
				return new Closure(this, "fireGlobalExtraInfoReady");
			case "mDeviceUiVideoPartnersModel":
				return this.mDeviceUiVideoPartnersModel;
			case "getUiCacheUpdateMessageModel":
				return new Closure(this, "getUiCacheUpdateMessageModel");
			case "createAdManager":
				return new Closure(this, "createAdManager");
			case "createGlobalRecordingSettingsModel":
				return new Closure(this, "createGlobalRecordingSettingsModel");
			case "mGlobalInfoListeners":
				return this.mGlobalInfoListeners;
			case "mProvisioningInfoModel":
				return this.mProvisioningInfoModel;
			case "startWakeOnLanModel":
				return new Closure(this, "startWakeOnLanModel");
			case "startApplicationActivationModel":
				return new Closure(this, "startApplicationActivationModel");
			case "mApplicationActivationModelReadyFunc":
				return this.mApplicationActivationModelReadyFunc;
			case "onDeviceWakeUpAttemptComplete":
				return new Closure(this, "onDeviceWakeUpAttemptComplete");
			case "removeAllDeviceAvailabilityListener":
				return new Closure(this, "removeAllDeviceAvailabilityListener");
			case "createHardwareCapsModel":
				return new Closure(this, "createHardwareCapsModel");
			case "mDeviceType":
				return this.mDeviceType;
			case "createStationModelListenerDelegate":
				return new Closure(this, "createStationModelListenerDelegate");
			case "createProvisioningInfoModel":
				return new Closure(this, "createProvisioningInfoModel");
			case "getApplicationActivationModel":
				return new Closure(this, "getApplicationActivationModel");
			case "collectBodyConfig":
				return new Closure(this, "collectBodyConfig");
			case "getFeatureStatusModel":
				return new Closure(this, "getFeatureStatusModel");
			case "getInternalVodBaseUrl":
				return new Closure(this, "getInternalVodBaseUrl");
			case "mLocalMindHostModel":
				return this.mLocalMindHostModel;
			case "createFeatureAvailabilityModel":
				return new Closure(this, "createFeatureAvailabilityModel");
			case "startAppGlobalDataSearch":
				return new Closure(this, "startAppGlobalDataSearch");
			case "getImageUrlFromPartnerInfoByImageType":
				return new Closure(this, "getImageUrlFromPartnerInfoByImageType");
			case "getPartnerInfo":
				return new Closure(this, "getPartnerInfo");
			case "mWakeOnLanModel":
				return this.mWakeOnLanModel;
			case "createApplicationActivationModel":
				return new Closure(this, "createApplicationActivationModel");
			case "getParentalControlSettingsModel":
				return new Closure(this, "getParentalControlSettingsModel");
			case "mOutstandingQueries":
				return this.mOutstandingQueries;
			case "createSettingsModelListenerDelegate":
				return new Closure(this, "createSettingsModelListenerDelegate");
			case "internalCollectGlobalInfo":
				return new Closure(this, "internalCollectGlobalInfo");
			case "settingsModelReady":
				return new Closure(this, "settingsModelReady");
			case "onHostBodySearchResponse":
				return new Closure(this, "onHostBodySearchResponse");
			case "getRequestEnum":
				return new Closure(this, "getRequestEnum");
			case "postAppGlobalDataResponse":
				return new Closure(this, "postAppGlobalDataResponse");
			case "startVideoProfileModel":
				return new Closure(this, "startVideoProfileModel");
			case "getRecordingSettingsModel":
				return new Closure(this, "getRecordingSettingsModel");
			case "getLocalMindHostModel":
				return new Closure(this, "getLocalMindHostModel");
			case "getExternalVodBaseUrl":
				return new Closure(this, "getExternalVodBaseUrl");
			case "createProvisioningInfoModelListenerDelegate":
				return new Closure(this, "createProvisioningInfoModelListenerDelegate");
			case "getSupportedTransportEncodingTypes":
				return new Closure(this, "getSupportedTransportEncodingTypes");
			case "mGlobalDeviceDataSequencer":
				return this.mGlobalDeviceDataSequencer;
			case "getPlayerLocationUriForLinearClientPartnerId":
				return new Closure(this, "getPlayerLocationUriForLinearClientPartnerId");
			case "mFeatureAttributeModel":
				return this.mFeatureAttributeModel;
			case "createVideoProfileModelListenerDelegate":
				return new Closure(this, "createVideoProfileModelListenerDelegate");
			case "startCallbackPolicyModel":
				return new Closure(this, "startCallbackPolicyModel");
			case "onBodyConfigError":
				return new Closure(this, "onBodyConfigError");
			case "onBodyConfigReady":
				return new Closure(this, "onBodyConfigReady");
			case "mIsNeedFetchHostBody":
				return this.mIsNeedFetchHostBody;
			case "getMsoPartnerInfo":
				return new Closure(this, "getMsoPartnerInfo");
			case "getMsoPartnerInfoId":
				return new Closure(this, "getMsoPartnerInfoId");
			case "mSettingsModel":
				return this.mSettingsModel;
			case "onIpVodConfigError":
				return new Closure(this, "onIpVodConfigError");
			case "maybeCreateVoiceGaCloud2CloudConfigModel":
				return new Closure(this, "maybeCreateVoiceGaCloud2CloudConfigModel");
			case "mRatingInstructionsQuery":
				return this.mRatingInstructionsQuery;
			case "removeGlobalInfoListener":
				return new Closure(this, "removeGlobalInfoListener");
			case "createTrustedTimeSyncStatusListenerDelegate":
				return new Closure(this, "createTrustedTimeSyncStatusListenerDelegate");
			case "mHostVideoPartnersModel":
				return this.mHostVideoPartnersModel;
			case "createSettingsModel":
				return new Closure(this, "createSettingsModel");
			case "startGlobalRecordingSettingsModel":
				return new Closure(this, "startGlobalRecordingSettingsModel");
			case "mGlobalMonitoringQueryModel":
				return this.mGlobalMonitoringQueryModel;
			case "mVideoProfileModel":
				return this.mVideoProfileModel;
			case "createSpigotModel":
				return new Closure(this, "createSpigotModel");
			case "mParentalControlSettingsModel":
				return this.mParentalControlSettingsModel;
			case "fireGlobalInfoReady":
				return new Closure(this, "fireGlobalInfoReady");
			case "getSupportedDrmTypes":
				return new Closure(this, "getSupportedDrmTypes");
			case "createUiCacheUpdateMessageModel":
				return new Closure(this, "createUiCacheUpdateMessageModel");
			case "startDeviceBasedParentalControlSettingsModel":
				return new Closure(this, "startDeviceBasedParentalControlSettingsModel");
			case "mGlobalExtraInfoStartTime":
				return this.mGlobalExtraInfoStartTime;
			case "doCollectGlobalInfoBy":
				return new Closure(this, "doCollectGlobalInfoBy");
			case "mIsNeedBodyConfigOnly":
				return this.mIsNeedBodyConfigOnly;
			case "createVodBrowseModelListenerDelegate":
				return new Closure(this, "createVodBrowseModelListenerDelegate");
			case "mHostBodySearchQuery":
				return this.mHostBodySearchQuery;
			case "startDeviceVideoPartnersModel":
				return new Closure(this, "startDeviceVideoPartnersModel");
			case "getAdManager":
				return new Closure(this, "getAdManager");
			case "mBodyConfigModel":
				return this.mBodyConfigModel;
			case "getStationModel":
				return new Closure(this, "getStationModel");
			case "getProvisioningInfoModel":
				return new Closure(this, "getProvisioningInfoModel");
			case "mDeviceGlobalDataModelReady":
				return this.mDeviceGlobalDataModelReady;
			case "getChannelModel":
				return new Closure(this, "getChannelModel");
			case "updateAppGlobalDataModel":
				return new Closure(this, "updateAppGlobalDataModel");
			case "mOohProxyInfoGetQuery":
				return this.mOohProxyInfoGetQuery;
			case "startCapabilityModel":
				return new Closure(this, "startCapabilityModel");
			case "startGlobalRemoteMonitoringQueries":
				return new Closure(this, "startGlobalRemoteMonitoringQueries");
			case "getFeatureAvailabilityModel":
				return new Closure(this, "getFeatureAvailabilityModel");
			case "createUiVideoPartnersModel":
				return new Closure(this, "createUiVideoPartnersModel");
			case "getBodyConfigModel":
				return new Closure(this, "getBodyConfigModel");
			case "mRatingInstructionsModelImpl":
				return this.mRatingInstructionsModelImpl;
			case "createStationModel":
				return new Closure(this, "createStationModel");
			case "createRatingInstructionsModelImpl":
				return new Closure(this, "createRatingInstructionsModelImpl");
			case "reallyCreateUiVideoPartnersModel":
				return new Closure(this, "reallyCreateUiVideoPartnersModel");
			case "getImageBaseUrl":
				return new Closure(this, "getImageBaseUrl");
			case "createChannelModel":
				return new Closure(this, "createChannelModel");
			case "createVodBrowseModel":
				return new Closure(this, "createVodBrowseModel");
			case "getPartnerIdForBrandingPartnerId":
				return new Closure(this, "getPartnerIdForBrandingPartnerId");
			case "mUiCacheUpdateMessageModel":
				return this.mUiCacheUpdateMessageModel;
			case "mCallbackPolicyModel":
				return this.mCallbackPolicyModel;
			case "getGlobalMonitoringQueryModel":
				return new Closure(this, "getGlobalMonitoringQueryModel");
			case "mVideoProfileModelListener":
				return this.mVideoProfileModelListener;
			case "createAppGlobalDataModelListenerDelegate":
				return new Closure(this, "createAppGlobalDataModelListenerDelegate");
			case "clearParentalControlModel":
				return new Closure(this, "clearParentalControlModel");
			case "getGlobalRecordingSettingsModel":
				return new Closure(this, "getGlobalRecordingSettingsModel");
			case "getVoiceGoogleAssistantCloud2CloudConfigModel":
				return new Closure(this, "getVoiceGoogleAssistantCloud2CloudConfigModel");
			case "getChannelLogoBaseUrl":
				return new Closure(this, "getChannelLogoBaseUrl");
			case "createGlobalMonitoringQueryModel":
				return new Closure(this, "createGlobalMonitoringQueryModel");
			case "removeDeviceAvailabliltyListener":
				return new Closure(this, "removeDeviceAvailabliltyListener");
			case "createBodyConfigModel":
				return new Closure(this, "createBodyConfigModel");
			case "mGlobalExtraInfoQueryCount":
				return this.mGlobalExtraInfoQueryCount;
			case "mRecordingSettingsModel":
				return this.mRecordingSettingsModel;
			case "postParseExtraInfoResponseError":
				return new Closure(this, "postParseExtraInfoResponseError");
			case "getInternalBaseUrl":
				return new Closure(this, "getInternalBaseUrl");
			case "mDeviceAvailabilityListeners":
				return this.mDeviceAvailabilityListeners;
			case "startVideoPartnersModel":
				return new Closure(this, "startVideoPartnersModel");
			case "startGlobalMonitoringQueries":
				return new Closure(this, "startGlobalMonitoringQueries");
			default:
				break;
		}
		
		// Names not matched above, including ones from superclasses, are resolved by HxObject with
		// the same flags.
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public   double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "mGlobalExtraInfoQueryCount":
				return this.mGlobalExtraInfoQueryCount;
			case "mDefaultHostAvailabilityChangedCallback":
				return haxe.lang.Runtime.toDouble(this.mDefaultHostAvailabilityChangedCallback);
			default:
				break;
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@Override
	public   void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mPersistentQueryCachManager");
		baseArr.push("mDeviceGlobalDataModelReady");
		baseArr.push("mWakeOnLanModel");
		baseArr.push("mGlobalDeviceDataSequencer");
		baseArr.push("mProvisioningInfoModel");
		baseArr.push("mDeviceType");
		baseArr.push("mDefaultHostAvailabilityChangedCallback");
		baseArr.push("mVoiceGaCloud2CloudConfigModel");
		baseArr.push("mAdManager");
		baseArr.push("mSettingsModel");
		baseArr.push("mStationModel");
		baseArr.push("mCallbackPolicyModel");
		baseArr.push("mAppGlobalDataModel");
		baseArr.push("mLocalDmsModel");
		baseArr.push("mUiCacheUpdateMessageModel");
		baseArr.push("mRatingInstructionsModelImpl");
		baseArr.push("mFeatureAvailabilityModel");
		baseArr.push("mHwCapsModel");
		baseArr.push("mGlobalRecordingSettingsModel");
		baseArr.push("mSpigotModel");
		baseArr.push("mCapabilityModel");
		baseArr.push("mLocalMindHostModel");
		baseArr.push("mApplicationActivationModelReadyFunc");
		baseArr.push("mApplicationActivationModel");
		baseArr.push("mVodBrowseModel");
		baseArr.push("mVideoProfileModelListener");
		baseArr.push("mVideoProfileModel");
		baseArr.push("mDeviceUiVideoPartnersModel");
		baseArr.push("mHostVideoPartnersModel");
		baseArr.push("mFeatureStatusModel");
		baseArr.push("mBodyConfigModel");
		baseArr.push("mParentalControlSettingsModel");
		baseArr.push("mBodyId");
		baseArr.push("mRecordingSettingsModel");
		baseArr.push("mGlobalMonitoringQueryModel");
		baseArr.push("mIsNeedBodyConfigOnly");
		baseArr.push("mIsNeedFetchHostBody");
		baseArr.push("mOohProxyInfoGetQuery");
		baseArr.push("mFeatureAttributeModel");
		baseArr.push("mChannelModel");
		baseArr.push("mDirectTuneModel");
		baseArr.push("mRatingInstructionsQuery");
		baseArr.push("mHostBodySearchQuery");
		baseArr.push("mGlobalExtraInfoStartTime");
		baseArr.push("mGlobalExtraInfoQueryCount");
		baseArr.push("mOutstandingQueries");
		baseArr.push("mDeviceAvailabilityListeners");
		baseArr.push("mGlobalInfoListeners");
		super.__hx_getFields(baseArr);
	}
	
	
	@Override
	public   Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "createCallbackPolicyModel":
				return this.createCallbackPolicyModel((Id) dynargs.__get(0), (StreamingDeviceType) dynargs.__get(1));
			case "onDefaultHostAvailabilityChanged":
				this.onDefaultHostAvailabilityChanged((MindAvailability) dynargs.__get(0));
				break;
			case "onRatingInstructionsError":
				this.onRatingInstructionsError();
				break;
			case "startHardwareCapsModel":
				return this.startHardwareCapsModel();
			case "getFeatureAttributeValue":
				return this.getFeatureAttributeValue(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			case "createUiCacheUpdateMessageModelImpl":
				return this.createUiCacheUpdateMessageModelImpl((FeatureProvider) dynargs.__get(0), (RefreshableSource) dynargs.__get(1), (ApplicationActivationModel) dynargs.__get(2));
			case "createVideoPartnersModel":
				return this.createVideoPartnersModel((StreamingDeviceType) dynargs.__get(0), (UpdateMessageSource) dynargs.__get(1));
			case "doCollectBodyConfig":
				return this.doCollectBodyConfig(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "doReEncrypt":
				this.doReEncrypt((ReEncryptRequest) dynargs.__get(0));
				break;
			case "getSettingsModel":
				return this.getSettingsModel();
			case "getUiDestinationInstanceByPartnerId":
				return this.getUiDestinationInstanceByPartnerId((Id) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
			case "fireContentScreenGlobalInfoReady":
				this.fireContentScreenGlobalInfoReady();
				break;
			case "createFeatureStatusModelListenerDelegate":
				return this.createFeatureStatusModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "createParentalControlSettingsModel":
				this.createParentalControlSettingsModel((Bindable) dynargs.__get(0), (Bindable) dynargs.__get(1));
				break;
			case "getCapabilityModel":
				return this.getCapabilityModel();
			case "getAppLaunchPointUri":
				return this.getAppLaunchPointUri((AppLaunchPointType) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
			case "createVideoProfileModel":
				return this.createVideoProfileModel((FeatureAvailabilityModel) dynargs.__get(0));
			case "collectGlobalInfoBy":
				this.collectGlobalInfoBy(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onRatingInstructionsResponse":
				this.onRatingInstructionsResponse();
				break;
			case "getVodBrowseModel":
				return this.getVodBrowseModel();
			case "createVoiceGoogleAssistantCloud2CloudConfigModel":
				return this.createVoiceGoogleAssistantCloud2CloudConfigModel(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "addGlobalInfoListener":
				this.addGlobalInfoListener((GlobalInfoListener) dynargs.__get(0));
				break;
			case "onHostBodySearchError":
				this.onHostBodySearchError();
				break;
			case "createCapabilityModel":
				return this.createCapabilityModel((FeatureProvider) dynargs.__get(0), (HwCapsModel) dynargs.__get(1), (BodyConfigModel) dynargs.__get(2), (FeatureAvailabilityModel) dynargs.__get(3), (ApplicationActivationModel) dynargs.__get(4), (LocalMindHostModel) dynargs.__get(5));
			case "createDataSequencer":
				return this.createDataSequencer((DeviceGlobalData) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
			case "getDirectTuneModel":
				return this.getDirectTuneModel();
			case "postParseExtraInfoResponse":
				this.postParseExtraInfoResponse();
				break;
			case "collectExtraGlobalInfoAfterSignIn":
				this.collectExtraGlobalInfoAfterSignIn();
				break;
			case "doNotReEncrypt":
				this.doNotReEncrypt(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "postParseResponse":
				this.postParseResponse(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "getAppDownLoadLocationByPartnerId":
				return this.getAppDownLoadLocationByPartnerId((Id) dynargs.__get(0));
			case "createVideoPartnersModelImpl":
				return this.createVideoPartnersModelImpl((FeatureAvailabilityModel) dynargs.__get(0), (HwCapsModel) dynargs.__get(1), (HomeScreenFeatures) dynargs.__get(2), (LocalMindHostModel) dynargs.__get(3), (ApplicationActivationModel) dynargs.__get(4), (UpdateMessageSource) dynargs.__get(5), (StreamingDeviceType) dynargs.__get(6));
			case "getVideoPartnersModel":
				return this.getVideoPartnersModel();
			case "createAppGlobalDataModel":
				return this.createAppGlobalDataModel((BodyConfigModel) dynargs.__get(0), (ModelListener3) dynargs.__get(1));
			case "createWakeOnLanModel":
				return this.createWakeOnLanModel((Device) dynargs.__get(0));
			case "createDirectTuneModel":
				return this.createDirectTuneModel(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "postponeModelsToExtraGlobalInfo":
				return this.postponeModelsToExtraGlobalInfo();
			case "startChannelModelsGroup":
				this.startChannelModelsGroup();
				break;
			case "getStation":
				return this.getStation((Id) dynargs.__get(0));
			case "onGlobaDeviceDataSequencerDone":
				this.onGlobaDeviceDataSequencerDone();
				break;
			case "clearGlobalInfoModels":
				this.clearGlobalInfoModels();
				break;
			case "startSpigotModel":
				return this.startSpigotModel();
			case "startRatingInstructionsModel":
				this.startRatingInstructionsModel();
				break;
			case "startRatingInstructionsQuery":
				this.startRatingInstructionsQuery();
				break;
			case "createRecordingSettingsModel":
				return this.createRecordingSettingsModel((RecordingSettings) dynargs.__get(0));
			case "removeAllGlobalInfoListener":
				this.removeAllGlobalInfoListener();
				break;
			case "createFeatureStatusModel":
				return this.createFeatureStatusModel(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "getCallbackPolicyModel":
				return this.getCallbackPolicyModel();
			case "getPersistentQueryCacheManager":
				return this.getPersistentQueryCacheManager();
			case "addDeviceAvailabliltyListener":
				this.addDeviceAvailabliltyListener((DeviceAvailabilityListener) dynargs.__get(0));
				break;
			case "getDeviceVideoPartnersModel":
				return this.getDeviceVideoPartnersModel();
			case "startLocalMindHostModel":
				return this.startLocalMindHostModel((FeatureAvailabilityModel) dynargs.__get(0), (UpdateMessageSource) dynargs.__get(1));
			case "reallyCreateFeatureAvailabilityModel":
				return this.reallyCreateFeatureAvailabilityModel();
			case "getExternalBaseUrl":
				return this.getExternalBaseUrl();
			case "createLocalDmsModel":
				return this.createLocalDmsModel();
			case "createLocalMindHostModel":
				return this.createLocalMindHostModel((BodyConfigModel) dynargs.__get(0), (FeatureAvailabilityModel) dynargs.__get(1), (UpdateMessageSource) dynargs.__get(2));
			case "startProvisioningInfoModel":
				this.startProvisioningInfoModel((ProvisioningInfoModel) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
				break;
			case "getSpigotModel":
				return this.getSpigotModel();
			case "createLocalDmsModelImpl":
				return this.createLocalDmsModelImpl();
			case "getPartnerIds":
				return this.getPartnerIds();
			case "saveOOHProxyInfo":
				this.saveOOHProxyInfo();
				break;
			case "getVideoProfileModel":
				return this.getVideoProfileModel();
			case "featureStatusError":
				this.featureStatusError((ModelError) dynargs.__get(0));
				break;
			case "getWakeOnLanModel":
				return this.getWakeOnLanModel();
			case "featureStatusReady":
				this.featureStatusReady();
				break;
			case "getHwCapsModel":
				return this.getHwCapsModel();
			case "fireGlobalExtraInfoReady":
				this.fireGlobalExtraInfoReady();
				break;
			case "getUiCacheUpdateMessageModel":
				return this.getUiCacheUpdateMessageModel();
			case "createAdManager":
				return this.createAdManager((FeatureStatusModel) dynargs.__get(0));
			case "createGlobalRecordingSettingsModel":
				return this.createGlobalRecordingSettingsModel((LocalMindHostModel) dynargs.__get(0), (FeatureAvailabilityModel) dynargs.__get(1), (BodyConfigModel) dynargs.__get(2));
			case "startWakeOnLanModel":
				this.startWakeOnLanModel();
				break;
			case "startApplicationActivationModel":
				return this.startApplicationActivationModel(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "onDeviceWakeUpAttemptComplete":
				this.onDeviceWakeUpAttemptComplete();
				break;
			case "removeAllDeviceAvailabilityListener":
				this.removeAllDeviceAvailabilityListener();
				break;
			case "createHardwareCapsModel":
				return this.createHardwareCapsModel((BodyConfigModel) dynargs.__get(0));
			case "createStationModelListenerDelegate":
				return this.createStationModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "createProvisioningInfoModel":
				return this.createProvisioningInfoModel(haxe.lang.Runtime.toString(dynargs.__get(0)), (Array) dynargs.__get(1), (Array) dynargs.__get(2));
			case "getApplicationActivationModel":
				return this.getApplicationActivationModel();
			case "collectBodyConfig":
				// The argument is passed on unconverted so that a null can still mean "not given"
				// inside collectBodyConfig, where it counts as false.
				this.collectBodyConfig(dynargs.__get(0));
				break;
			case "getFeatureStatusModel":
				return this.getFeatureStatusModel();
			case "getInternalVodBaseUrl":
				return this.getInternalVodBaseUrl();
			case "createFeatureAvailabilityModel":
				return this.createFeatureAvailabilityModel();
			case "startAppGlobalDataSearch":
				this.startAppGlobalDataSearch((Function) dynargs.__get(0));
				break;
			case "getImageUrlFromPartnerInfoByImageType":
				return this.getImageUrlFromPartnerInfoByImageType(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), (ImageType) dynargs.__get(2));
			case "getPartnerInfo":
				// The second argument stays raw so that a null keeps its "create if missing"
				// meaning inside getPartnerInfo.
				return this.getPartnerInfo((Id) dynargs.__get(0), dynargs.__get(1));
			case "createApplicationActivationModel":
				return this.createApplicationActivationModel(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "getParentalControlSettingsModel":
				return this.getParentalControlSettingsModel();
			case "createSettingsModelListenerDelegate":
				return this.createSettingsModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "internalCollectGlobalInfo":
				this.internalCollectGlobalInfo();
				break;
			case "settingsModelReady":
				this.settingsModelReady();
				break;
			case "onHostBodySearchResponse":
				this.onHostBodySearchResponse();
				break;
			case "getRequestEnum":
				return this.getRequestEnum(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "postAppGlobalDataResponse":
				this.postAppGlobalDataResponse();
				break;
			case "startVideoProfileModel":
				this.startVideoProfileModel();
				break;
			case "getRecordingSettingsModel":
				return this.getRecordingSettingsModel();
			case "getLocalMindHostModel":
				// Passed raw so that a null means "create if missing" inside
				// getLocalMindHostModel.
				return this.getLocalMindHostModel(dynargs.__get(0));
			case "getExternalVodBaseUrl":
				return this.getExternalVodBaseUrl();
			case "createProvisioningInfoModelListenerDelegate":
				return this.createProvisioningInfoModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "getSupportedTransportEncodingTypes":
				return this.getSupportedTransportEncodingTypes();
			case "getPlayerLocationUriForLinearClientPartnerId":
				return this.getPlayerLocationUriForLinearClientPartnerId((Id) dynargs.__get(0));
			case "createVideoProfileModelListenerDelegate":
				return this.createVideoProfileModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "startCallbackPolicyModel":
				this.startCallbackPolicyModel();
				break;
			case "onBodyConfigError":
				this.onBodyConfigError(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onBodyConfigReady":
				this.onBodyConfigReady(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "getMsoPartnerInfo":
				return this.getMsoPartnerInfo();
			case "getMsoPartnerInfoId":
				return this.getMsoPartnerInfoId();
			case "onIpVodConfigError":
				this.onIpVodConfigError();
				break;
			case "maybeCreateVoiceGaCloud2CloudConfigModel":
				this.maybeCreateVoiceGaCloud2CloudConfigModel();
				break;
			case "removeGlobalInfoListener":
				this.removeGlobalInfoListener((GlobalInfoListener) dynargs.__get(0));
				break;
			case "createTrustedTimeSyncStatusListenerDelegate":
				return this.createTrustedTimeSyncStatusListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1));
			case "createSettingsModel":
				return this.createSettingsModel();
			case "startGlobalRecordingSettingsModel":
				return this.startGlobalRecordingSettingsModel((LocalMindHostModel) dynargs.__get(0), (FeatureAvailabilityModel) dynargs.__get(1));
			case "createSpigotModel":
				return this.createSpigotModel();
			case "fireGlobalInfoReady":
				this.fireGlobalInfoReady();
				break;
			case "getSupportedDrmTypes":
				return this.getSupportedDrmTypes();
			case "createUiCacheUpdateMessageModel":
				return this.createUiCacheUpdateMessageModel();
			case "startDeviceBasedParentalControlSettingsModel":
				this.startDeviceBasedParentalControlSettingsModel();
				break;
			case "doCollectGlobalInfoBy":
				this.doCollectGlobalInfoBy();
				break;
			case "createVodBrowseModelListenerDelegate":
				return this.createVodBrowseModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "startDeviceVideoPartnersModel":
				return this.startDeviceVideoPartnersModel((StreamingDeviceType) dynargs.__get(0));
			case "getAdManager":
				return this.getAdManager();
			case "getStationModel":
				return this.getStationModel();
			case "getProvisioningInfoModel":
				return this.getProvisioningInfoModel();
			case "getChannelModel":
				return this.getChannelModel();
			case "updateAppGlobalDataModel":
				this.updateAppGlobalDataModel((FeatureAvailability) dynargs.__get(0));
				break;
			case "startCapabilityModel":
				return this.startCapabilityModel();
			case "startGlobalRemoteMonitoringQueries":
				this.startGlobalRemoteMonitoringQueries();
				break;
			case "getFeatureAvailabilityModel":
				return this.getFeatureAvailabilityModel();
			case "createUiVideoPartnersModel":
				return this.createUiVideoPartnersModel();
			case "getBodyConfigModel":
				return this.getBodyConfigModel();
			case "createStationModel":
				return this.createStationModel(haxe.lang.Runtime.toString(dynargs.__get(0)), (ModelListener3) dynargs.__get(1), (Array) dynargs.__get(2), (Array) dynargs.__get(3));
			case "createRatingInstructionsModelImpl":
				return this.createRatingInstructionsModelImpl(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "reallyCreateUiVideoPartnersModel":
				return this.reallyCreateUiVideoPartnersModel();
			case "getImageBaseUrl":
				return this.getImageBaseUrl();
			case "createChannelModel":
				return this.createChannelModel(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "createVodBrowseModel":
				return this.createVodBrowseModel((ModelListener3) dynargs.__get(0));
			case "getPartnerIdForBrandingPartnerId":
				return this.getPartnerIdForBrandingPartnerId((Id) dynargs.__get(0));
			case "getGlobalMonitoringQueryModel":
				return this.getGlobalMonitoringQueryModel();
			case "createAppGlobalDataModelListenerDelegate":
				return this.createAppGlobalDataModelListenerDelegate((Function) dynargs.__get(0), (Function) dynargs.__get(1), (Function) dynargs.__get(2));
			case "clearParentalControlModel":
				this.clearParentalControlModel();
				break;
			case "getGlobalRecordingSettingsModel":
				return this.getGlobalRecordingSettingsModel();
			case "getVoiceGoogleAssistantCloud2CloudConfigModel":
				return this.getVoiceGoogleAssistantCloud2CloudConfigModel();
			case "getChannelLogoBaseUrl":
				return this.getChannelLogoBaseUrl();
			case "createGlobalMonitoringQueryModel":
				return this.createGlobalMonitoringQueryModel();
			case "removeDeviceAvailabliltyListener":
				this.removeDeviceAvailabliltyListener((DeviceAvailabilityListener) dynargs.__get(0));
				break;
			case "createBodyConfigModel":
				return this.createBodyConfigModel(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), (BodyConfigListener) dynargs.__get(2), haxe.lang.Runtime.toBool(dynargs.__get(3)));
			case "postParseExtraInfoResponseError":
				this.postParseExtraInfoResponseError((ModelError) dynargs.__get(0));
				break;
			case "getInternalBaseUrl":
				return this.getInternalBaseUrl();
			case "startVideoPartnersModel":
				return this.startVideoPartnersModel((UpdateMessageSource) dynargs.__get(0));
			case "startGlobalMonitoringQueries":
				this.startGlobalMonitoringQueries();
				break;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	@Override
	public   Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mCapabilityModel":
				this.mCapabilityModel = (HomeScreenFeatures) value;
				return value;
			case "mStationModel":
				this.mStationModel = (StationModel) value;
				return value;
			case "mChannelModel":
				this.mChannelModel = (ChannelModel) value;
				return value;
			case "mDirectTuneModel":
				this.mDirectTuneModel = (DirectTuneOfferModel) value;
				return value;
			case "mGlobalRecordingSettingsModel":
				this.mGlobalRecordingSettingsModel = (RecordingSettings) value;
				return value;
			case "mPersistentQueryCachManager":
				this.mPersistentQueryCachManager = (PersistentQueryCacheManager) value;
				return value;
			case "mDefaultHostAvailabilityChangedCallback":
				this.mDefaultHostAvailabilityChangedCallback = value;
				return value;
			case "mVoiceGaCloud2CloudConfigModel":
				this.mVoiceGaCloud2CloudConfigModel = (VoiceGaCloud2CloudConfigModel) value;
				return value;
			case "mVodBrowseModel":
				this.mVodBrowseModel = (VodBrowseModel) value;
				return value;
			case "mSpigotModel":
				this.mSpigotModel = (FeatureProvider) value;
				return value;
			case "mHwCapsModel":
				this.mHwCapsModel = (HwCapsModel) value;
				return value;
			case "mAdManager":
				this.mAdManager = (AdManager) value;
				return value;
			case "mApplicationActivationModel":
				this.mApplicationActivationModel = (ApplicationActivationModel) value;
				return value;
			case "mAppGlobalDataModel":
				this.mAppGlobalDataModel = (AppGlobalDataModel) value;
				return value;
			case "mLocalDmsModel":
				this.mLocalDmsModel = (RefreshableSource) value;
				return value;
			case "mFeatureAvailabilityModel":
				this.mFeatureAvailabilityModel = (FeatureAvailabilityModel) value;
				return value;
			case "mFeatureStatusModel":
				this.mFeatureStatusModel = (FeatureStatusModel) value;
				return value;
			case "mBodyId":
				this.mBodyId = haxe.lang.Runtime.toString(value);
				return value;
			case "mDeviceUiVideoPartnersModel":
				this.mDeviceUiVideoPartnersModel = (VideoPartnersModel) value;
				return value;
			case "mGlobalInfoListeners":
				this.mGlobalInfoListeners = (Array) value;
				return value;
			case "mProvisioningInfoModel":
				this.mProvisioningInfoModel = (ProvisioningInfoModel) value;
				return value;
			case "mApplicationActivationModelReadyFunc":
				this.mApplicationActivationModelReadyFunc = (Function) value;
				return value;
			case "mDeviceType":
				this.mDeviceType = (StreamingDeviceType) value;
				return value;
			case "mLocalMindHostModel":
				this.mLocalMindHostModel = (LocalMindHostModel) value;
				return value;
			case "mWakeOnLanModel":
				this.mWakeOnLanModel = (WakeOnLanModel) value;
				return value;
			case "mOutstandingQueries":
				this.mOutstandingQueries = (Array) value;
				return value;
			case "mGlobalDeviceDataSequencer":
				this.mGlobalDeviceDataSequencer = (DataSequencer) value;
				return value;
			case "mFeatureAttributeModel":
				this.mFeatureAttributeModel = (FeatureAttributeModel) value;
				return value;
			case "mIsNeedFetchHostBody":
				this.mIsNeedFetchHostBody = haxe.lang.Runtime.toBool(value);
				return value;
			case "mSettingsModel":
				this.mSettingsModel = (SettingsModel) value;
				return value;
			case "mRatingInstructionsQuery":
				this.mRatingInstructionsQuery = (Query) value;
				return value;
			case "mHostVideoPartnersModel":
				this.mHostVideoPartnersModel = (VideoPartnersModel) value;
				return value;
			case "mGlobalMonitoringQueryModel":
				this.mGlobalMonitoringQueryModel = (GlobalMonitoringQueryModel) value;
				return value;
			case "mVideoProfileModel":
				this.mVideoProfileModel = (VideoProfileModel) value;
				return value;
			case "mParentalControlSettingsModel":
				this.mParentalControlSettingsModel = (ParentalControlSettingsModel) value;
				return value;
			case "mGlobalExtraInfoStartTime":
				this.mGlobalExtraInfoStartTime = (Date) value;
				return value;
			case "mIsNeedBodyConfigOnly":
				this.mIsNeedBodyConfigOnly = haxe.lang.Runtime.toBool(value);
				return value;
			case "mHostBodySearchQuery":
				this.mHostBodySearchQuery = (Query) value;
				return value;
			case "mBodyConfigModel":
				this.mBodyConfigModel = (BodyConfigModel) value;
				return value;
			case "mDeviceGlobalDataModelReady":
				this.mDeviceGlobalDataModelReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mOohProxyInfoGetQuery":
				this.mOohProxyInfoGetQuery = (Query) value;
				return value;
			case "mRatingInstructionsModelImpl":
				this.mRatingInstructionsModelImpl = (RatingInstructionsModel) value;
				return value;
			case "mUiCacheUpdateMessageModel":
				this.mUiCacheUpdateMessageModel = (UpdateMessageSource) value;
				return value;
			case "mCallbackPolicyModel":
				this.mCallbackPolicyModel = (CallbackPolicyManager) value;
				return value;
			case "mVideoProfileModelListener":
				this.mVideoProfileModelListener = (Listener) value;
				return value;
			case "mGlobalExtraInfoQueryCount":
				this.mGlobalExtraInfoQueryCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mRecordingSettingsModel":
				this.mRecordingSettingsModel = (RecordingSettingsModel) value;
				return value;
			case "mDeviceAvailabilityListeners":
				this.mDeviceAvailabilityListeners = (Array) value;
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public   double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field) {
			case "mGlobalExtraInfoQueryCount":
				this.mGlobalExtraInfoQueryCount = (int) value;
				return value;
			case "mDefaultHostAvailabilityChangedCallback":
				this.mDefaultHostAvailabilityChangedCallback = value;
				return value;
			default:
				break;
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override
	public    void addDeviceAvailabliltyListener(DeviceAvailabilityListener listener) {
		this.mDeviceAvailabilityListeners.push(listener);
	}
	
	
	@Override
	public    void addGlobalInfoListener(GlobalInfoListener listener) {
		this.mGlobalInfoListeners.push(listener);
		// A body id the device manager does not know marks the data ready for good, because apart
		// from construction and name-based writes nothing here sets the flag back to false.
		if (AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId) == null) {
			this.mDeviceGlobalDataModelReady = true;
		}
		
		if (this.mDeviceGlobalDataModelReady) {
			this.fireContentScreenGlobalInfoReady();
		}
		
	}
	
	
	@Override
	public    void clearGlobalInfoModels() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "** CLEARING GLOBAL INFO MODELS! **"}));
		if (this.mGlobalDeviceDataSequencer != null) {
			this.mGlobalDeviceDataSequencer.stop();
		}
		
		if (this.mFeatureStatusModel != null) {
			this.mFeatureStatusModel.stop();
		}
		
		// Not null-checked: the constructor always sets this model, so it is null only after a
		// name-based write.
		this.mProvisioningInfoModel.stop();
		if (this.mWakeOnLanModel != null) {
			// Detaching this instance means a wake-up attempt finishing after the clear cannot
			// restart collection through onDeviceWakeUpAttemptComplete.
			this.mWakeOnLanModel.removeDeviceWakeUpAttemptListener(this);
		}
		
		// Each removal mirrors a registration: both video partners models and VOD from
		// onGlobaDeviceDataSequencerDone, the station from startCallbackPolicyModel, and the voice
		// config model and its custom callback from maybeCreateVoiceGaCloud2CloudConfigModel.
		if (this.mCallbackPolicyModel != null) {
			if (this.mHostVideoPartnersModel != null) {
				this.mCallbackPolicyModel.removeCallbackPolicyListener(this.mHostVideoPartnersModel, CallbackPolicyEvent.VIDEO_PARTNERS);
			}
			
			if (this.mDeviceUiVideoPartnersModel != null) {
				this.mCallbackPolicyModel.removeCallbackPolicyListener(this.mDeviceUiVideoPartnersModel, CallbackPolicyEvent.VIDEO_PARTNERS);
			}
			
			// The station was registered for channel lineup only when no persistent query cache
			// exists, so it is removed under the same condition.
			if (this.mPersistentQueryCachManager == null) {
				if (this.mStationModel != null) {
					this.mCallbackPolicyModel.removeCallbackPolicyListener(this.mStationModel, CallbackPolicyEvent.CHANNEL_LINEUP);
				}
				
			}
			
			this.mCallbackPolicyModel.removeCallbackPolicyListener(this.mVodBrowseModel, CallbackPolicyEvent.VIDEO_PARTNERS);
			if (this.mVoiceGaCloud2CloudConfigModel != null) {
				this.mCallbackPolicyModel.removeCustomizedCallback(CallbackPolicyEvent.VOICE_ASSISTANT_CONFIG);
				this.mCallbackPolicyModel.removeCallbackPolicyListener(this.mVoiceGaCloud2CloudConfigModel, CallbackPolicyEvent.VOICE_ASSISTANT_CONFIG);
			}
			
		}
		
		// The feature availability model is destroyed and dropped only when it is a
		// ChannelListMonitor; any other implementation stays and is reused by
		// getFeatureAvailabilityModel, together with its existing signal subscription.
		if (this.mFeatureAvailabilityModel instanceof ChannelListMonitor) {
			((ChannelListMonitor) this.mFeatureAvailabilityModel).destroy();
			this.mFeatureAvailabilityModel = null;
		}
		
		if (this.mHostVideoPartnersModel != null) {
			this.mHostVideoPartnersModel.destroy();
			this.mHostVideoPartnersModel = null;
		}
		
		if (this.mDeviceUiVideoPartnersModel != null) {
			this.mDeviceUiVideoPartnersModel.destroy();
			this.mDeviceUiVideoPartnersModel = null;
		}
		
		if (this.mVodBrowseModel != null) {
			this.mVodBrowseModel.stop();
			this.mVodBrowseModel = null;
		}
		
		if (this.mRatingInstructionsModelImpl != null) {
			this.mRatingInstructionsModelImpl.destroy();
			this.mRatingInstructionsModelImpl = null;
		}
		
		if (this.mStationModel != null) {
			this.mStationModel.destroy();
			this.mStationModel = null;
		}
		
		// A V1 channel model is destroyed, but the field keeps the reference, so getChannelModel
		// still returns it; a legacy channel model is left untouched.
		if (this.mChannelModel instanceof ChannelModelV1) {
			((ChannelModelV1) this.mChannelModel).destroy();
		}
		
		if (this.mVoiceGaCloud2CloudConfigModel != null) {
			this.mVoiceGaCloud2CloudConfigModel.destroy();
			this.mVoiceGaCloud2CloudConfigModel = null;
		}
		
		// The sequencer was stopped at the top; dropping the reference here means a later
		// onGlobaDeviceDataSequencerDone finds nothing to stop.
		this.mGlobalDeviceDataSequencer = null;
		// The ready handler must be removed from the activation model's signal before the model
		// reference is dropped, because after that the signal can no longer be reached to remove
		// it.
		if (this.mApplicationActivationModelReadyFunc != null) {
			this.mApplicationActivationModel.get_readySignal().remove(this.mApplicationActivationModelReadyFunc);
			this.mApplicationActivationModelReadyFunc = null;
		}
		
		this.mApplicationActivationModel = null;
		this.mGlobalRecordingSettingsModel = null;
		this.mLocalMindHostModel = null;
		this.mHwCapsModel = null;
		this.mSpigotModel = null;
		this.mCapabilityModel = null;
		// Under the model-retry runtime flag, startVideoProfileModel attached a listener and
		// started the model, so here the listener is detached and the model destroyed; without the
		// flag the model is only dereferenced below.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MODEL_RETRY_REMOVE_IN_IPTV_15374, null, null)) {
			if ((this.mVideoProfileModel != null) && (this.mVideoProfileModelListener != null) ) {
				this.mVideoProfileModel.removeListener(this.mVideoProfileModelListener);
				this.mVideoProfileModel.destroy();
				this.mVideoProfileModelListener = null;
			}
			
		}
		
		this.mVideoProfileModel = null;
		if (this.mFeatureAttributeModel != null) {
			this.mFeatureAttributeModel.destroy();
			this.mFeatureAttributeModel = null;
		}
		
	}
	
	
	@Override
	public 		void clearParentalControlModel() {
		this.mParentalControlSettingsModel = ParentalControlSettingsModel2.getInstance(null, null);
		this.mParentalControlSettingsModel.destroy();
		this.mParentalControlSettingsModel = null;
	}
	
	
	@Override
	public 		void collectBodyConfig(Object doReEncrypt) {
		boolean performEncryption = (haxe.lang.Runtime.eq(doReEncrypt, null) ? false : haxe.lang.Runtime.toBool(doReEncrypt));
		boolean queryCalled = false;
		boolean bDoReEncrypt;
		// Re-encryption is asked for only when no model exists yet; with a model present
		// doCollectBodyConfig would take its early return on a re-encryption request anyway.
		if ((performEncryption && (this.mBodyConfigModel == null) )) {
			bDoReEncrypt = true;
		}
		else {
			bDoReEncrypt = false;
		}
		
		// A model that exists but lacks full config still causes a new query: with re-encryption
		// off, doCollectBodyConfig gets past its early return and replaces the model.
		if ((this.mBodyConfigModel == null) || !this.mBodyConfigModel.get_hasFullBodyConfig() ) {
			this.mIsNeedBodyConfigOnly = true;
			queryCalled = this.doCollectBodyConfig(bDoReEncrypt);
		}
		
		// Reached only when the existing model already has full config, so the device manager can
		// be told synchronously.
		if (!queryCalled) {
			AppContext.getInstanceInternal().getDeviceManagerInternal().onBodyConfig(this.mBodyConfigModel, bDoReEncrypt);
		}
		
	}
	
	
	/**
	 * Second phase of sign-in. Each step that starts asynchronous work adds one to
	 * mGlobalExtraInfoQueryCount, and its response or error path takes one off through
	 * postParseExtraInfoResponse or saveOOHProxyInfo. Example on an STB with no runtime flags set
	 * and provisioning data already received: station and settings add 2, feature status 1, the
	 * rating query 1, so four responses must arrive before globalExtraInfoReady fires.
	 */
	public 		void collectExtraGlobalInfoAfterSignIn() {
		// The reset drops counts left from an earlier run, and the start time is kept for the
		// elapsed-time report in fireGlobalExtraInfoReady.
		this.mGlobalExtraInfoQueryCount = 0;
		this.mGlobalExtraInfoStartTime = TimeUtil.getNowTime();
		// When app global data was postponed out of the first phase it is fetched here, and its
		// ready and error handlers count as an extra-info response.
		if (this.postponeModelsToExtraGlobalInfo()) {
			++this.mGlobalExtraInfoQueryCount;
			this.startAppGlobalDataSearch(new Closure(this, "postParseExtraInfoResponse"));
		}
		
		// The station model reports ready and error into the count. It has to exist before
		// startCallbackPolicyModel runs, because that method may register it for channel lineup
		// updates.
		ModelListener3 stationModelListener = this.createStationModelListenerDelegate(null, new Closure(this, "postParseExtraInfoResponse"), new Closure(this, "postParseExtraInfoResponseError"));
		this.mStationModel = this.createStationModel(this.mBodyId, stationModelListener, this.getSupportedDrmTypes(), this.getSupportedTransportEncodingTypes());
		// Started here only under the V1 channels flag, but the count just below adds it in every
		// case, so without the flag the count still waits for a station response.
		if (RuntimeValues.getBool(RuntimeValueEnum.V1_CHANNELS_SUPPORT_REMOVE_IN_IPTV_20767_OR_MAYBE_NOT, null, null)) {
			this.mStationModel.start();
		}
		
		// one for the station model, one for the settings model
		this.mGlobalExtraInfoQueryCount = this.mGlobalExtraInfoQueryCount + 1 + 1;
		// The settings model was given its listener in the constructor; its ready path also
		// triggers ad pre-caching.
		this.mSettingsModel.start();
		// The favorites filter endpoint is queried without touching the count, so its response
		// never holds up extra-info readiness.
		AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<String>(new String[]{this.mBodyId}), SlsEndpointId.FE_FAV_FILTER, new SlsResponseHandler(new FavFilterResponseHandler(this), null));
		// Devices other than STB also query the secure endpoint, again without adding to the
		// count.
		if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mDeviceType, StreamingDeviceType.STB))) {
			AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<String>(new String[]{this.mBodyId}), SlsEndpointId.SAGE_SECURE, new SlsResponseHandler(new SageSecureResponseHandler(this), new SageSecureErrorHandler(this)));
		}
		
		// Adds to the count itself for devices other than STB; on an STB it starts the manager
		// without a listener and counts nothing.
		this.startCallbackPolicyModel();
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "IMPULSE_PPV_SUPPORTED = " + Std.string(Boolean.valueOf(RuntimeValues.getBool(RuntimeValueEnum.IMPULSE_PPV_SUPPORTED, null, null)))}));
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "IP-PPV Enabled by FeatureStatusModel = " + Std.string(Boolean.valueOf(RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MIGRATE_FROM_BODY_CONFIG_TO_FEATURE_STATUS_REMOVE_IN_IPTV_11194, null, null)))}));
		++this.mGlobalExtraInfoQueryCount;
		this.mFeatureStatusModel.start();
		this.startGlobalMonitoringQueries();
		// With the model-retry flag the reusable rating model is started; otherwise a one-off
		// query is sent. Both paths add one to the count.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MODEL_RETRY_REMOVE_IN_IPTV_15374, null, null)) {
			this.startRatingInstructionsModel();
		}
		else {
			this.startRatingInstructionsQuery();
		}
		
		// The activation model adds to the count only on first creation under the model-retry
		// flag; a second run of this phase reuses it uncounted.
		this.startApplicationActivationModel(StreamingDeviceUtil.isMobileDevice());
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
		// The sequencer gets this instance, a watch-on-TV flag that is false when the device
		// manager has no device, and a closure for startChannelModelsGroup.
		this.mGlobalDeviceDataSequencer = this.createDataSequencer(this, device != null ? device.supportsWatchOnTvActions() : false);
		// As an extra query the main provisioning model adds to the count, unless it already holds
		// data, in which case nothing is started or counted.
		this.startProvisioningInfoModel(this.mProvisioningInfoModel, true);
		// Devices other than STB with the multi-right DRM flag also refresh provisioning on
		// channel lineup callbacks.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MULTIRIGHT_DRM_REMOVE_WHEN_JIRA_WSIPCL_4950_RESOLVED, null, null) && !haxe.lang.Runtime.toBool(Type.enumEq(this.mDeviceType, StreamingDeviceType.STB)) ) {
			this.mCallbackPolicyModel.addCallbackPolicyListener(this.mProvisioningInfoModel, CallbackPolicyEvent.CHANNEL_LINEUP);
		}
		
		// Either out-of-home flag starts the proxy info query. Its response goes to
		// saveOOHProxyInfo, which takes one off the count itself instead of going through
		// postParseExtraInfoResponse.
		if (RuntimeValues.getBool(RuntimeValueEnum.SILVER_STREAK_STREAMING_ENABLED, null, null) || RuntimeValues.getBool(RuntimeValueEnum.SILVER_STREAK_DOWNLOAD_ENABLED, null, null)) {
			this.mOohProxyInfoGetQuery = QueryFactory2.get_factory().createQuestionAnswer(BookmarkRequests.createOutOfHomeProxyInfoGet(new Id(this.mBodyId)), "DeviceGlobalData", null, null);
			this.mOohProxyInfoGetQuery.get_responseSignal().add(new Closure(this, "saveOOHProxyInfo"));
			this.mOohProxyInfoGetQuery.get_errorSignal().add(new OohProxyInfoErrorHandler(this));
			++this.mGlobalExtraInfoQueryCount;
			this.mOohProxyInfoGetQuery.start(null, null);
		}
		
		// This instance is the helper's target; of the callbacks this class implements,
		// doNotReEncrypt settles the count directly, while doReEncrypt passes the work on to
		// trusted-time sync handlers.
		if (RuntimeValues.getBool(RuntimeValueEnum.SUPPORTS_REENCRYPTION_ON_KEY_VERSION_CHANGE_REMOVE_WITH_MOBILE_10675, null, null)) {
			++this.mGlobalExtraInfoQueryCount;
			new ReEncryptHelper("TRUSTED_TIME_MANAGER").reEncrypt(this);
		}
		
		// Adds to the count only when the video profile model is first created under the
		// model-retry flag.
		this.startVideoProfileModel();
		// Zero here means every counted piece already answered while this method was running.
		if (this.mGlobalExtraInfoQueryCount == 0) {
			this.fireGlobalExtraInfoReady();
		}
		
	}
	
	
	@Override
	public    void collectGlobalInfoBy(boolean shouldFetchHostBody) {
		this.mIsNeedFetchHostBody = shouldFetchHostBody;
		if ((this.mWakeOnLanModel != null) && this.mWakeOnLanModel.isDeviceWakeUpAttemptMade() ) {
			this.mWakeOnLanModel.addDeviceWakeUpAttemptListener(this);
		}
		else {
			this.internalCollectGlobalInfo();
		}
		
	}
	
	
	/**
	 * Factory methods like this one let a subclass or test replace any single model while the
	 * sequencing in this class stays the same.
	 */
	public    AdManager createAdManager(FeatureStatusModel featureStatusModel) {
		return new AdManagerImpl(featureStatusModel);
	}
	
	
	public    AppGlobalDataModel createAppGlobalDataModel(BodyConfigModel bodyConfigModel, ModelListener3 appGlobalDataModelListener) {
		return new AppGlobalDataModel2(bodyConfigModel, appGlobalDataModelListener);
	}
	
	
	public    ModelListener3 createAppGlobalDataModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	/**
	 * The activation model receives the flag boxed as a Boolean.
	 */
	public 		ApplicationActivationModel createApplicationActivationModel(boolean isTablet) {
		return new ApplicationActivationModelImpl(Boolean.valueOf(isTablet));
	}
	
	
	public    BodyConfigModel createBodyConfigModel(String bodyId, int mindVersion, BodyConfigListener listener, boolean reEncrypt) {
		// The mind version and re-encryption flag are boxed for the model constructor; this
		// instance passed as listener receives onBodyConfigReady and onBodyConfigError.
		return new BodyConfigModelImpl(bodyId, Integer.valueOf(mindVersion), listener, Boolean.valueOf(reEncrypt));
	}
	
	
	public    CallbackPolicyManager createCallbackPolicyModel(Id bodyId, StreamingDeviceType deviceType) {
		// Reads the cache manager from the field rather than a parameter, so the constructor must
		// set that field before calling this.
		return new CallbackPolicyModelImpl(bodyId, deviceType, this.mPersistentQueryCachManager);
	}
	
	
	public    HomeScreenFeatures createCapabilityModel(FeatureProvider spigot, HwCapsModel hwCaps, BodyConfigModel bodyConfig, FeatureAvailabilityModel features, ApplicationActivationModel del, LocalMindHostModel lm) {
		return new CapabilityModel(spigot, hwCaps, bodyConfig, features, del, lm);
	}
	
	
	/**
	 * The V1 channels flag picks the channel model class here, the station class in
	 * createStationModel and the channel lineup registration in startCallbackPolicyModel. These
	 * agree only while the flag stays the same between calls.
	 */
	public    ChannelModel createChannelModel(String bodyId) {
		if (RuntimeValues.getBool(RuntimeValueEnum.V1_CHANNELS_SUPPORT_REMOVE_IN_IPTV_20767_OR_MAYBE_NOT, null, null)) {
			return new ChannelModelV1(bodyId);
		}
		
		return new ChannelModelLegacy(bodyId);
	}
	
	
	public    DataSequencer createDataSequencer(DeviceGlobalData deviceGlobalData, boolean isWatchOnTv) {
		// The sequencer gets startChannelModelsGroup as a closure, so channel list monitoring and
		// the channel search group start when the sequencer calls it, not during collection.
		return new DataSequencer(deviceGlobalData, isWatchOnTv, new Closure(this, "startChannelModelsGroup"));
	}
	
	
	public    DirectTuneOfferModel createDirectTuneModel(String bodyId) {
		return new DirectTuneModelImpl(bodyId);
	}
	
	
	@Override
	public    FeatureAvailabilityModel createFeatureAvailabilityModel() {
		if (this.mFeatureAvailabilityModel == null) {
			this.mFeatureAvailabilityModel = this.reallyCreateFeatureAvailabilityModel();
			this.mFeatureAvailabilityModel.get_featureAvailabilityChangeSignal().add(new Closure(this, "updateAppGlobalDataModel"));
		}
		
		return this.mFeatureAvailabilityModel;
	}
	
	
	public    FeatureStatusModel createFeatureStatusModel(String bodyId) {
		return new FeatureStatusModelImpl(bodyId);
	}
	
	
	public    ModelListener3 createFeatureStatusModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	public    GlobalMonitoringQueryModel createGlobalMonitoringQueryModel() {
		return new GlobalMonitoringQueryModelImpl();
	}
	
	
	public    RecordingSettings createGlobalRecordingSettingsModel(LocalMindHostModel localMindHostModel, FeatureAvailabilityModel featureAvailabilityModel, BodyConfigModel bodyConfigModel) {
		return new GlobalRecordingSettingsModelImpl(localMindHostModel, featureAvailabilityModel, bodyConfigModel);
	}
	
	
	public    HwCapsModel createHardwareCapsModel(BodyConfigModel bodyConfigModel) {
		return new HardwareCapsModelImpl(bodyConfigModel);
	}
	
	
	@Override
	public    RefreshableSource createLocalDmsModel() {
		this.mLocalDmsModel = this.createLocalDmsModelImpl();
		return this.mLocalDmsModel;
	}
	
	
	public 		RefreshableSource createLocalDmsModelImpl() {
		return new LocalDmsModel();
	}
	
	
	public    LocalMindHostModel createLocalMindHostModel(BodyConfigModel bodyConfigModel, FeatureAvailabilityModel featureAvailabilityModel, UpdateMessageSource messageSource) {
		return new LocalMindHostModelImpl(bodyConfigModel, featureAvailabilityModel, messageSource);
	}
	
	
	@Override
	public    void createParentalControlSettingsModel(Bindable<Object> offer, Bindable<Object> successfulPurchaseDs) {
		if (this.mParentalControlSettingsModel == null) {
			this.mParentalControlSettingsModel = ParentalControlSettingsModel2.getInstance(offer, successfulPurchaseDs);
		}
		
	}
	
	
	public   ProvisioningInfoModel createProvisioningInfoModel(String newBodyId, Array<DrmType> supportedDrmTypeArray, Array<TransportEncodingType> supportedTransportEncodingTypeArray) {
		// Either array may be null, as getSupportedDrmTypes and getSupportedTransportEncodingTypes
		// return null when no DRM is supported.
		return new DrmDeviceIdModelHolder(newBodyId, supportedDrmTypeArray, supportedTransportEncodingTypeArray);
	}
	
	
	/**
	 * Returns the concrete Listener type because startProvisioningInfoModel assigns its handler
	 * fields directly after creating it.
	 */
	public    Listener createProvisioningInfoModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	public    RatingInstructionsModel createRatingInstructionsModelImpl(String bodyId) {
		return new RatingInstructionsModel(bodyId);
	}
	
	
	public    RecordingSettingsModel createRecordingSettingsModel(RecordingSettings globalRecordingSettingsModel) {
		return new RecordingSettingsModelImpl(globalRecordingSettingsModel);
	}
	
	
	public    SettingsModel createSettingsModel() {
		return new SettingsModelImpl();
	}
	
	
	public    ModelListener3 createSettingsModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	public    FeatureProvider createSpigotModel() {
		return new SpigotModelImpl();
	}
	
	
	public    StationModel createStationModel(String bodyId, ModelListener3 stationModelListener, Array<DrmType> supportedDrmTypes, Array<TransportEncodingType> supportedTransportEncodingTypes) {
		// Same V1 channels flag as createChannelModel, so the station class always matches the
		// channel class chosen at the same flag value.
		if (RuntimeValues.getBool(RuntimeValueEnum.V1_CHANNELS_SUPPORT_REMOVE_IN_IPTV_20767_OR_MAYBE_NOT, null, null)) {
			return new CloudStationModel(bodyId, stationModelListener, supportedDrmTypes, supportedTransportEncodingTypes);
		}
		
		return new StationModel2(bodyId, stationModelListener, supportedDrmTypes, supportedTransportEncodingTypes);
	}
	
	
	public    ModelListener3 createStationModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	public    TrustedTimeSyncListener createTrustedTimeSyncStatusListenerDelegate(Function ready, Function error) {
		return new TrustedTimeSyncListener(ready, error);
	}
	
	
	@Override
	public    UpdateMessageSource createUiCacheUpdateMessageModel() {
		if (this.mApplicationActivationModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createUiCacheUpdateMessageModel"}, new String[]{"lineNumber"}, new double[]{528.0}));
		}
		
		if (this.mSpigotModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createUiCacheUpdateMessageModel"}, new String[]{"lineNumber"}, new double[]{529.0}));
		}
		
		this.mUiCacheUpdateMessageModel = this.createUiCacheUpdateMessageModelImpl(this.mSpigotModel, this.mLocalDmsModel, this.mApplicationActivationModel);
		return this.mUiCacheUpdateMessageModel;
	}
	
	
	public    UpdateMessageSource createUiCacheUpdateMessageModelImpl(FeatureProvider spigotModel, RefreshableSource refreshableModel, ApplicationActivationModel appActivationModel) {
		return new UiCacheUpdateMessageModelImpl(spigotModel, refreshableModel, appActivationModel);
	}
	
	
	@Override
	public    UiVideoPartnersModel createUiVideoPartnersModel() {
		return this.reallyCreateUiVideoPartnersModel();
	}
	
	
	/**
	 * Requires the capability, hardware caps, feature availability, local mind host and activation
	 * models to exist, so it belongs after startCapabilityModel and that method's own
	 * prerequisites; a missing one is reported through Asserts. The device type and message source
	 * come from the caller, the rest from fields.
	 */
	public    VideoPartnersModel createVideoPartnersModel(StreamingDeviceType deviceType, UpdateMessageSource messageSource) {
		if (this.mCapabilityModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createVideoPartnersModel"}, new String[]{"lineNumber"}, new double[]{404.0}));
		}
		
		if (this.mHwCapsModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createVideoPartnersModel"}, new String[]{"lineNumber"}, new double[]{405.0}));
		}
		
		if (this.mFeatureAvailabilityModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createVideoPartnersModel"}, new String[]{"lineNumber"}, new double[]{406.0}));
		}
		
		if (this.mLocalMindHostModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createVideoPartnersModel"}, new String[]{"lineNumber"}, new double[]{407.0}));
		}
		
		if (this.mApplicationActivationModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "createVideoPartnersModel"}, new String[]{"lineNumber"}, new double[]{408.0}));
		}
		
		return this.createVideoPartnersModelImpl(this.mFeatureAvailabilityModel, this.mHwCapsModel, this.mCapabilityModel, this.mLocalMindHostModel, this.mApplicationActivationModel, messageSource, deviceType);
	}
	
	
	public    VideoPartnersModel createVideoPartnersModelImpl(FeatureAvailabilityModel featureAvailabilityModel, HwCapsModel hwCapsModel, HomeScreenFeatures homeScreenFeatures, LocalMindHostModel localMindHostModel, ApplicationActivationModel activationModel, UpdateMessageSource updateMessageSource, StreamingDeviceType deviceType) {
		// The last constructor argument is always null here.
		return new VideoPartnersModelImpl(featureAvailabilityModel, hwCapsModel, homeScreenFeatures, localMindHostModel, activationModel, updateMessageSource, deviceType, null);
	}
	
	
	public 		VideoProfileModel createVideoProfileModel(FeatureAvailabilityModel hostAvailabilityModel) {
		return new VideoProfileModelImpl(hostAvailabilityModel);
	}
	
	
	public 		ModelListener3 createVideoProfileModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	public    VodBrowseModel createVodBrowseModel(ModelListener3 listener) {
		return new VodBrowseModelImpl(listener);
	}
	
	
	public    ModelListener3 createVodBrowseModelListenerDelegate(Function started, Function ready, Function error) {
		return new Listener(started, ready, error);
	}
	
	
	public    VoiceGaCloud2CloudConfigModel createVoiceGoogleAssistantCloud2CloudConfigModel(String bodyId) {
		return new VoiceGaCloudConfigModel(bodyId);
	}
	
	
	public    WakeOnLanModel createWakeOnLanModel(Device device) {
		// Wake-on-LAN is backed by a sign-in model built around the given device.
		return new SignInModel(device);
	}
	
	
	/**
	 * Returns whether a new body config model was created, which callers read as "a query was
	 * sent". With a model present, a re-encryption request or a model that already has full config
	 * only refreshes the model's timezone and returns false. Otherwise a mind version is chosen
	 * and a new model replaces the old one, with this instance as its listener.
	 */
	public    boolean doCollectBodyConfig(boolean doReEncrypt) {
		boolean querySent = false;
		if ((this.mBodyConfigModel != null) && (doReEncrypt || this.mBodyConfigModel.get_hasFullBodyConfig()) ) {
			this.mBodyConfigModel.updateBodyConfigTimezone(true);
			return querySent;
		}
		
		ContextManager.getInstance();
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
		boolean deviceReady = device != null;
		int mindVersion = 0;
		// Mind version choice: with a device present its BEST version is used, without one the
		// LOCAL version from a second lookup. Zero, or anything above the default schema version,
		// becomes the client context version. Example: a device reporting 0 gets the client
		// version. The choice is skipped only when re-encrypting with a device present.
		if (!doReEncrypt || !deviceReady ) {
			if (!deviceReady) {
				if (this.mBodyId != null) {
					Device device1 = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
					if (device1 != null) {
						mindVersion = device1.getMindVersion(MindVersionType.LOCAL);
					}
					
				}
				
			}
			else {
				mindVersion = device.getMindVersion(MindVersionType.BEST);
			}
			
			if ((mindVersion == 0) || (mindVersion > SchemaConfigConstants.getDefaultSchemaMindVersion()) ) {
				mindVersion = ContextManager.getInstance().getCurrentContextSpecificMindVersion(com.torvatro.core.trio.mindrpc.MindVersionType.CLIENT);
			}
			
		}
		
		// Re-encryption always uses the fixed mind version constant, replacing anything chosen
		// above.
		if (doReEncrypt) {
			mindVersion = MIND_VERSION_FOR_BODY_CONFIG_RE_ENCRYPTION;
		}
		
		this.mBodyConfigModel = this.createBodyConfigModel(this.mBodyId, mindVersion, this, doReEncrypt);
		return true;
	}
	
	
	/**
	 * Starts the first phase. Each started piece pushes a tag into a fresh mOutstandingQueries,
	 * and its handler later calls postParseResponse with the same tag. Body config goes last: only
	 * when doCollectBodyConfig creates a model is BODY_CONFIG_MODEL added; otherwise, with an
	 * empty list, the phase finishes here.
	 */
	public    void doCollectGlobalInfoBy() {
		// Called for its side effect of creating the feature availability model, which the next
		// lines subscribe to.
		this.getFeatureAvailabilityModel();
		// The old callback is removed before a new one is added, so repeated runs leave exactly
		// one subscription on the default host availability signal; the Closure is kept in a field
		// because removal needs the same object.
		if (this.mDefaultHostAvailabilityChangedCallback != null) {
			this.mFeatureAvailabilityModel.get_defaultHostAvailabilityChangeSignal().remove((Function) this.mDefaultHostAvailabilityChangedCallback);
			this.mDefaultHostAvailabilityChangedCallback = null;
		}
		
		this.mDefaultHostAvailabilityChangedCallback = new Closure(this, "onDefaultHostAvailabilityChanged");
		this.mFeatureAvailabilityModel.get_defaultHostAvailabilityChangeSignal().add((Function) this.mDefaultHostAvailabilityChangedCallback);
		// A new list replaces the old one, so tags left from an interrupted run cannot block
		// completion of this run.
		this.mOutstandingQueries = new Array<String>();
		// Without postponement app global data belongs to this phase and answers through
		// postAppGlobalDataResponse; with it, collectExtraGlobalInfoAfterSignIn fetches the data
		// instead.
		if (!this.postponeModelsToExtraGlobalInfo()) {
			this.mOutstandingQueries.push("APP_GLOBAL_DATA_MODEL");
			this.startAppGlobalDataSearch(new Closure(this, "postAppGlobalDataResponse"));
		}
		
		// Built only when collectGlobalInfoBy asked for it. The search names the TUNER and
		// RECORDING services, asks for host body list and host body response templates and sets 50
		// as a request value; the response and error handlers both resolve the HOST_BODY_SEARCH
		// tag.
		if (this.mIsNeedFetchHostBody) {
			TrioObject search = HostBodySearch.create();
			search.mDescriptor.auditGetValue(521, search.mHasCalled.exists(521), search.mFields.exists(521));
			((Array) search.mFields.get(521)).push(DvrHostService.TUNER);
			search.mDescriptor.auditGetValue(521, search.mHasCalled.exists(521), search.mFields.exists(521));
			((Array) search.mFields.get(521)).push(DvrHostService.RECORDING);
			Array responseTemplates = new Array<ResponseTemplate>(new ResponseTemplate[]{ResponseTemplates.responseTemplateForHostBodyList(), ResponseTemplates.responseTemplateForHostBody()});
			search.mDescriptor.auditSetValue(686, responseTemplates);
			search.mFields.set(686, responseTemplates);
			Integer count = 50;
			search.mDescriptor.auditSetValue(681, count);
			search.mFields.set(681, count);
			this.mHostBodySearchQuery = QueryFactory2.get_factory().createQuestionAnswer(search, "DeviceGlobalData", null, null);
			this.mHostBodySearchQuery.get_responseSignal().add(new Closure(this, "onHostBodySearchResponse"));
			this.mHostBodySearchQuery.get_errorSignal().add(new Closure(this, "onHostBodySearchError"));
			this.mOutstandingQueries.push("HOST_BODY_SEARCH");
			this.mHostBodySearchQuery.start(null, null);
		}
		
		// Device-level parental controls join this phase only when the runtime flag is on and the
		// global settings ask for device-level settings;
		// startDeviceBasedParentalControlSettingsModel pushes its own tag.
		if (RuntimeValues.getBool(RuntimeValueEnum.SUPPORTS_PARENTAL_CONTROL_SETTINGS_MODEL_REMOVE_WHEN_JIRA_HYDRA_12599_RESOLVED, null, null) && AppPreferences.getGlobalSettingsModel().shouldShowDeviceLevelParentalControlSettings() ) {
			this.startDeviceBasedParentalControlSettingsModel();
		}
		
		// getVodBrowseModel creates the model on first use with handlers from this class; the tag
		// is pushed before start() so that a response during start finds it.
		this.getVodBrowseModel();
		this.mOutstandingQueries.push("VOD_DETECTION");
		this.mVodBrowseModel.start();
		// A non-empty soft TSN adds a second device's provisioning to this phase; with
		// isExtraQuery false, startProvisioningInfoModel adds PROVISIONING_INFO_MODEL unless that
		// model already has data.
		if (!StringUtils.isEmpty(PartnerInfo2.getInstance().getSoftTsn())) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "getSoftTsn returned, thus this is hybrid mode: " + PartnerInfo2.getInstance().getSoftTsn()}));
			Device softDevice = PartnerInfo2.getInstance().getSoftBodyDevice();
			ProvisioningInfoModel softProvisioningInfoModel = (( softDevice == null ) ? null : softDevice.getProvisioningInfo());
			if (softProvisioningInfoModel != null) {
				this.startProvisioningInfoModel(softProvisioningInfoModel, false);
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "Starting provisioningInfoModel for softTSN: " + softDevice.getBodyId()}));
			}
			
		}
		
		// The BODY_CONFIG_MODEL tag is pushed only when doCollectBodyConfig returns true, after
		// the new model has been created.
		if (this.doCollectBodyConfig(false)) {
			this.mOutstandingQueries.push("BODY_CONFIG_MODEL");
		}
		else if (this.mOutstandingQueries.length == 0) {
			this.startWakeOnLanModel();
			this.fireGlobalInfoReady();
			this.collectExtraGlobalInfoAfterSignIn();
		}
		
	}
	
	
	@Override
	public    void doNotReEncrypt(boolean errorOccurredDuringReEncryption) {
		if (errorOccurredDuringReEncryption) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "reEncryptionHelper aborted reEncrypt due to failure"}));
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "reEncryption is not needed because it is already done for this feature - TRUSTED_TIME_MANAGER"}));
		}
		
		this.postParseExtraInfoResponse();
	}
	
	
	@Override
	public    void doReEncrypt(ReEncryptRequest pendingReEncryption) {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "firing forceSyncSecureTime"}));
		AppContext.getInstanceInternal().getTrustedTimeManager().forceSyncSecureTime(this.createTrustedTimeSyncStatusListenerDelegate(new ReEncryptSuccessHandler(pendingReEncryption, this), new ReEncryptErrorHandler(pendingReEncryption, this)));
	}
	
	
	/**
	 * Same handling as featureStatusReady, so a feature status failure still tries the voice
	 * config model and still settles its count.
	 */
	public    void featureStatusError(ModelError error) {
		this.maybeCreateVoiceGaCloud2CloudConfigModel();
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * The voice config model is attempted before the count is settled, so it exists before any
	 * globalExtraInfoReady this response may trigger.
	 */
	public    void featureStatusReady() {
		this.maybeCreateVoiceGaCloud2CloudConfigModel();
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * Walks a copy of the array, so a listener that adds or removes listeners in its callback does
	 * not change who is notified in this round; an empty list skips the copy.
	 */
	public    void fireContentScreenGlobalInfoReady() {
		Array<GlobalInfoListener> list = this.mGlobalInfoListeners;
		if (list.length > 0) {
			Array<GlobalInfoListener> listCopy = list.copy();
			int index = 0;
			while (index < listCopy.length) {
				GlobalInfoListener l = listCopy.__get(index);
				index++;
				l.contentScreenGlobalInfoReady();
			}
			
		}
		
	}
	
	
	/**
	 * Unlike fireContentScreenGlobalInfoReady this walks the live array, so listeners must leave
	 * the array unchanged during their callback for each one to be called exactly once.
	 * removeAllGlobalInfoListener swaps in a new array, which this loop does not see.
	 */
	public 		void fireGlobalExtraInfoReady() {
		Array<GlobalInfoListener> list = this.mGlobalInfoListeners;
		if (list.length > 0) {
			int index = 0;
			while (index < list.length) {
				GlobalInfoListener l = list.__get(index);
				index++;
				l.globalExtraInfoReady();
			}
			
		}
		
		// The start time is cleared after the report, so only the first ready event per run is
		// timed, in milliseconds; a second fire in the same run finds null and skips it.
		if (this.mGlobalExtraInfoStartTime != null) {
			SignInDiagnosticLogger.getInstance().trackGlobalExtraInfoEvent(TimeUtil.diffInTwoDates(this.mGlobalExtraInfoStartTime, TimeUtil.getNowTime(), DatesPrecision.MS));
			this.mGlobalExtraInfoStartTime = null;
		}
		
	}
	
	
	/**
	 * Walks the live array like fireGlobalExtraInfoReady, with the same rule that listeners must
	 * not change it during their callback.
	 */
	public    void fireGlobalInfoReady() {
		Array<GlobalInfoListener> list = this.mGlobalInfoListeners;
		if (list.length > 0) {
			int index = 0;
			while (index < list.length) {
				GlobalInfoListener l = list.__get(index);
				index++;
				l.globalInfoReady();
			}
			
		}
		
	}
	
	
	@Override
	public    AdManager getAdManager() {
		return this.mAdManager;
	}
	
	
	@Override
	public 		String getAppDownLoadLocationByPartnerId(Id partnerId) {
		if (this.mDeviceUiVideoPartnersModel != null) {
			return this.mDeviceUiVideoPartnersModel.getAppDownloadLocation(partnerId);
		}
		else if (this.mHostVideoPartnersModel != null) {
			return this.mHostVideoPartnersModel.getAppDownloadLocation(partnerId);
		}
		
		return null;
	}
	
	
	@Override
	public    String getAppLaunchPointUri(AppLaunchPointType appLaunchPointType, boolean uiOnSameDeviceAsService) {
		if (uiOnSameDeviceAsService) {
			switch (appLaunchPointType) {
				case NETFLIX:
					return this.mHostVideoPartnersModel.getUriForPartnerId(PartnerUtils.getNetflixAppUri(this.mHostVideoPartnersModel.getPartnerIds()));
				default:
					break;
			}
			
		}
		
		return "";
	}
	
	
	@Override
	public    ApplicationActivationModel getApplicationActivationModel() {
		return this.mApplicationActivationModel;
	}
	
	
	@Override
	public    BodyConfigModel getBodyConfigModel() {
		return this.mBodyConfigModel;
	}
	
	
	@Override
	public    CallbackPolicyManager getCallbackPolicyModel() {
		return this.mCallbackPolicyModel;
	}
	
	
	@Override
	public 		HomeScreenFeatures getCapabilityModel() {
		return this.mCapabilityModel;
	}
	
	
	@Override
	public    String getChannelLogoBaseUrl() {
		// Returns an empty string until startAppGlobalDataSearch has created the app global data
		// model.
		if (this.mAppGlobalDataModel == null) {
			new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
		}
		
		return ( (this.mAppGlobalDataModel != null)  ? this.mAppGlobalDataModel.getChannelLogoBaseUrl() : "" );
	}
	
	
	@Override
	public    ChannelModel getChannelModel() {
		return this.mChannelModel;
	}
	
	
	@Override
	public    VideoPartnersModel getDeviceVideoPartnersModel() {
		return this.mDeviceUiVideoPartnersModel;
	}
	
	
	@Override
	public    DirectTuneOfferModel getDirectTuneModel() {
		return this.mDirectTuneModel;
	}
	
	
	@Override
	public    String getExternalBaseUrl() {
		// Empty string until app global data exists, like the other base-URL getters.
		if (this.mAppGlobalDataModel == null) {
			new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
		}
		
		return ( (this.mAppGlobalDataModel != null)  ? this.mAppGlobalDataModel.getExternalBaseUrl() : "" );
	}
	
	
	@Override
	public    String getExternalVodBaseUrl() {
		if (this.mAppGlobalDataModel == null) {
			new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
		}
		
		return ( (this.mAppGlobalDataModel != null)  ? this.mAppGlobalDataModel.getExternalVodBaseUrl() : "" );
	}
	
	
	@Override
	public    String getFeatureAttributeValue(String featureName, String attributeName) {
		// Null when no feature attribute model is set; clearGlobalInfoModels destroys and clears
		// it.
		return ( (this.mFeatureAttributeModel != null)  ? this.mFeatureAttributeModel.getValue(featureName, attributeName) : null );
	}
	
	
	@Override
	public    FeatureAvailabilityModel getFeatureAvailabilityModel() {
		// Creates the model on first use, so it never returns null unless creation itself gives
		// null.
		if (this.mFeatureAvailabilityModel == null) {
			this.createFeatureAvailabilityModel();
		}
		
		return this.mFeatureAvailabilityModel;
	}
	
	
	@Override
	public    FeatureStatusModel getFeatureStatusModel() {
		return this.mFeatureStatusModel;
	}
	
	
	@Override
	public    GlobalMonitoringQueryModel getGlobalMonitoringQueryModel() {
		return this.mGlobalMonitoringQueryModel;
	}
	
	
	@Override
	public    RecordingSettings getGlobalRecordingSettingsModel() {
		if (this.mGlobalRecordingSettingsModel == null) {
			this.mGlobalRecordingSettingsModel = this.startGlobalRecordingSettingsModel(this.getLocalMindHostModel(null), this.getFeatureAvailabilityModel());
		}
		
		return this.mGlobalRecordingSettingsModel;
	}
	
	
	@Override
	public    HwCapsModel getHwCapsModel() {
		return this.mHwCapsModel;
	}
	
	
	@Override
	public    String getImageBaseUrl() {
		if (this.mAppGlobalDataModel == null) {
			new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
		}
		
		return ( (this.mAppGlobalDataModel != null)  ? this.mAppGlobalDataModel.getImageBaseUrl() : "" );
	}
	
	
	@Override
	public    String getImageUrlFromPartnerInfoByImageType(int minWidth, int minHeight, ImageType imageType) {
		if (this.getMsoPartnerInfo() != null) {
			TrioObject imageInfo = AssetUtils.getImageFromPartnerInfoByImageType(this.getMsoPartnerInfo(), minWidth, minHeight, imageType, null);
			if (imageInfo != null) {
				imageInfo.mDescriptor.auditGetValue(420, imageInfo.mHasCalled.exists(420), imageInfo.mFields.exists(420));
				return haxe.lang.Runtime.toString(imageInfo.mFields.get(420));
			}
			else {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "image == null"}));
			}
			
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "partnerInfo == null"}));
		}
		
		return null;
	}
	
	
	@Override
	public    String getInternalBaseUrl() {
		return ( (this.mAppGlobalDataModel != null)  ? this.mAppGlobalDataModel.getInternalBaseUrl() : "" );
	}
	
	
	@Override
	public    String getInternalVodBaseUrl() {
		return ( (this.mAppGlobalDataModel != null)  ? this.mAppGlobalDataModel.getInternalVodBaseUrl() : "" );
	}
	
	
	@Override
	public    LocalMindHostModel getLocalMindHostModel(Object isForCreate) {
		boolean needToCreate = (haxe.lang.Runtime.eq(isForCreate, null) ? true : haxe.lang.Runtime.toBool(isForCreate)) && (this.mLocalMindHostModel == null);
		if (needToCreate) {
			this.startLocalMindHostModel(this.getFeatureAvailabilityModel(), this.mUiCacheUpdateMessageModel);
		}
		
		return this.mLocalMindHostModel;
	}
	
	
	@Override
	public    PartnerInfo getMsoPartnerInfo() {
		if ((this.mDeviceUiVideoPartnersModel != null) && (this.mDeviceUiVideoPartnersModel.getMsoPartnerInfoModel() != null) ) {
			return this.mDeviceUiVideoPartnersModel.getMsoPartnerInfoModel().getPartnerInfo();
		}
		else if ((this.mHostVideoPartnersModel != null) && (this.mHostVideoPartnersModel.getMsoPartnerInfoModel() != null) ) {
			return this.mHostVideoPartnersModel.getMsoPartnerInfoModel().getPartnerInfo();
		}
		
		return null;
	}
	
	
	@Override
	public    String getMsoPartnerInfoId() {
		if (this.getMsoPartnerInfo() == null) {
			return null;
		}
		
		TrioObject msoPartnerInfo = this.getMsoPartnerInfo();
		msoPartnerInfo.mDescriptor.auditGetValue(39, msoPartnerInfo.mHasCalled.exists(39), msoPartnerInfo.mFields.exists(39));
		return ((Id) msoPartnerInfo.mFields.get(39)).toString();
	}
	
	
	@Override
	public    ParentalControlSettingsModel getParentalControlSettingsModel() {
		return this.mParentalControlSettingsModel;
	}
	
	
	@Override
	public    Id getPartnerIdForBrandingPartnerId(Id brandingPartnerId) {
		if (brandingPartnerId == null) {
			return new Id("");
		}
		
		Id actualPartnerId = (( this.mDeviceUiVideoPartnersModel == null ) ? null : this.mDeviceUiVideoPartnersModel.getPartnerIdForBrandingPartnerId(brandingPartnerId));
		if (actualPartnerId == null) {
			if (this.mHostVideoPartnersModel != null) {
				actualPartnerId = this.mHostVideoPartnersModel.getPartnerIdForBrandingPartnerId(brandingPartnerId);
			}
			
		}
		
		return actualPartnerId;
	}
	
	
	@Override
	public    Array<Id> getPartnerIds() {
		if ((this.mDeviceUiVideoPartnersModel != null) && this.mDeviceUiVideoPartnersModel.isReady() ) {
			return this.mDeviceUiVideoPartnersModel.getPartnerIds();
		}
		else if ((this.mHostVideoPartnersModel != null) && this.mHostVideoPartnersModel.isReady() ) {
			return this.mHostVideoPartnersModel.getPartnerIdsForScreen(null);
		}
		
		return null;
	}
	
	
	/**
	 * The partner of a UI destination, from the device's own partners first, then the host's.
	 */
	public    PartnerInfoModel getPartnerInfoModelByUiDestinationId(Id uiDestinationId) {
		// The device model's mapping is tried first, then the host's; passing false means no
		// default partner info is created, and a destination neither maps gives a null id and so a
		// null result.
		Id partnerId = (( this.mDeviceUiVideoPartnersModel == null ) ? null : this.mDeviceUiVideoPartnersModel.getPartnerIdForUiDestinationId(uiDestinationId));
		if (( partnerId == null ) && ( this.mHostVideoPartnersModel != null )) {
			partnerId = this.mHostVideoPartnersModel.getPartnerIdForUiDestinationId(uiDestinationId);
		}
		
		return this.getPartnerInfo(partnerId, false);
	}
	
	
	@Override
	public    PartnerInfoModel getPartnerInfo(Id partnerId, Object defaultWebPartnerInfoIfNoPartnerInfo) {
		boolean createIfNotExists = (( haxe.lang.Runtime.eq(defaultWebPartnerInfoIfNoPartnerInfo, null) )  ? true : haxe.lang.Runtime.toBool(defaultWebPartnerInfoIfNoPartnerInfo));
		if (partnerId == null) {
			return null;
		}
		
		PartnerInfoModel partnerModel = null;
		if (this.mDeviceUiVideoPartnersModel != null) {
			partnerModel = this.mDeviceUiVideoPartnersModel.getInfoForPartnerId(partnerId, createIfNotExists);
		}
		
		if (partnerModel == null) {
			if (this.mHostVideoPartnersModel != null) {
				partnerModel = this.mHostVideoPartnersModel.getInfoForPartnerId(partnerId, createIfNotExists);
			}
			
		}
		
		return partnerModel;
	}
	
	
	public 		PersistentQueryCacheManager getPersistentQueryCacheManager() {
		return this.mPersistentQueryCachManager;
	}
	
	
	@Override
	public    String getPlayerLocationUriForLinearClientPartnerId(Id partnerId) {
		if (partnerId == null) {
			return null;
		}
		
		String uri = ( (this.mDeviceUiVideoPartnersModel != null)  ? this.mDeviceUiVideoPartnersModel.getPlayerLocationUriForLinearClientPartnerId(partnerId) : null );
		if (uri == null) {
			if (this.mHostVideoPartnersModel != null) {
				uri = this.mHostVideoPartnersModel.getPlayerLocationUriForLinearClientPartnerId(partnerId);
			}
			
		}
		
		return uri;
	}
	
	
	@Override
	public    ProvisioningInfoModel getProvisioningInfoModel() {
		return this.mProvisioningInfoModel;
	}
	
	
	@Override
	public    RecordingSettingsModel getRecordingSettingsModel() {
		if (this.mRecordingSettingsModel == null) {
			this.mRecordingSettingsModel = this.createRecordingSettingsModel(this.getGlobalRecordingSettingsModel());
		}
		
		return this.mRecordingSettingsModel;
	}
	
	
	/**
	 * Only the body config tag maps to a request type, and the lookup uses the body id rather than
	 * the tag; every other tag returns null, so postParseResponse reports diagnostics for body
	 * config alone.
	 */
	public    ServiceRequestType getRequestEnum(String requestId) {
		if (haxe.lang.Runtime.valEq(requestId, "BODY_CONFIG_MODEL")) {
			return ServiceRequestType.forString(this.mBodyId);
		}
		
		return null;
	}
	
	
	@Override
	public    SettingsModel getSettingsModel() {
		return this.mSettingsModel;
	}
	
	
	@Override
	public    FeatureProvider getSpigotModel() {
		return this.mSpigotModel;
	}
	
	
	@Override
	public    Station getStation(Id ringId) {
		if ((ringId != null) && (this.mStationModel != null) ) {
			return this.mStationModel.getStation(ringId);
		}
		
		return null;
	}
	
	
	@Override
	public    StationModel getStationModel() {
		return this.mStationModel;
	}
	
	
	/**
	 * Checks four DRM kinds in a fixed order and keeps the supported ones, so the list order never
	 * depends on the platform. Returns null, not an empty array, when none is supported;
	 * getSupportedTransportEncodingTypes relies on that null.
	 */
	public    Array<DrmType> getSupportedDrmTypes() {
		Array<DrmType> drmTypes = new Array<DrmType>(new DrmType[0]);
		if (VideoPlatform.supportsDrm(VideoPlatformDrmType.FAIR_PLAY)) {
			drmTypes.push(DrmType.FAIR_PLAY);
		}
		
		if (VideoPlatform.supportsDrm(VideoPlatformDrmType.PLAY_READY)) {
			drmTypes.push(DrmType.PLAY_READY);
		}
		
		if (VideoPlatform.supportsDrm(VideoPlatformDrmType.VERIMATRIX)) {
			drmTypes.push(DrmType.VERIMATRIX);
		}
		
		if (VideoPlatform.supportsDrm(VideoPlatformDrmType.WIDEVINE)) {
			drmTypes.push(DrmType.WIDEVINE);
		}
		
		return ( (drmTypes.length == 0)  ? null : drmTypes );
	}
	
	
	/**
	 * Depends on the UI device type from StreamingDeviceUtil, not on mDeviceType. Null when no DRM
	 * is supported. TV-class streamers and STB get HLS and DASH, each as fMP4 and transport
	 * stream; every other type, including the default, gets the two HLS kinds only.
	 */
	public 		Array<TransportEncodingType> getSupportedTransportEncodingTypes() {
		if (this.getSupportedDrmTypes() == null) {
			return null;
		}
		
		StreamingDeviceType streamingDeviceType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
		switch (streamingDeviceType) {
			case ANDROID_TV:
			case MANAGED_ANDROID_TV:
			case ANDROID_TV_SONY:
			case FIRE_TV:
				return new Array<TransportEncodingType>(new TransportEncodingType[]{TransportEncodingType.HLS_FMP_4_TRANSPORT_STREAM, TransportEncodingType.HLS_TRANSPORT_STREAM, TransportEncodingType.DASH_FMP_4_TRANSPORT_STREAM, TransportEncodingType.DASH_TRANSPORT_STREAM});
			case ANDROID_PHONE:
			case ANDROID_TABLET:
				return new Array<TransportEncodingType>(new TransportEncodingType[]{TransportEncodingType.HLS_FMP_4_TRANSPORT_STREAM, TransportEncodingType.HLS_TRANSPORT_STREAM});
			case APPLE_TV:
				return new Array<TransportEncodingType>(new TransportEncodingType[]{TransportEncodingType.HLS_FMP_4_TRANSPORT_STREAM, TransportEncodingType.HLS_TRANSPORT_STREAM});
			case STB:
				return new Array<TransportEncodingType>(new TransportEncodingType[]{TransportEncodingType.HLS_FMP_4_TRANSPORT_STREAM, TransportEncodingType.HLS_TRANSPORT_STREAM, TransportEncodingType.DASH_FMP_4_TRANSPORT_STREAM, TransportEncodingType.DASH_TRANSPORT_STREAM});
			case I_PAD:
			case I_PHONE:
				return new Array<TransportEncodingType>(new TransportEncodingType[]{TransportEncodingType.HLS_FMP_4_TRANSPORT_STREAM, TransportEncodingType.HLS_TRANSPORT_STREAM});
			default:
				return new Array<TransportEncodingType>(new TransportEncodingType[]{TransportEncodingType.HLS_FMP_4_TRANSPORT_STREAM, TransportEncodingType.HLS_TRANSPORT_STREAM});
		}
		
	}
	
	
	@Override
	public    UpdateMessageSource getUiCacheUpdateMessageModel() {
		return this.mUiCacheUpdateMessageModel;
	}
	
	
	@Override
	public    UiDestinationInstance getUiDestinationInstanceByPartnerId(Id partnerId, boolean preferHostUi) {
		boolean isDevice = false;
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
		if (device != null) {
			isDevice = device.supportsWatchOnTvActions();
		}
		
		if (!isDevice || preferHostUi ) {
			isDevice = false;
		}
		
		VideoPartnersModel videoPartners = ( isDevice  ? this.mDeviceUiVideoPartnersModel : this.mHostVideoPartnersModel );
		if (videoPartners != null) {
			DestinationInstanceModel destinationModel = videoPartners.getDestinationForPartnerId(partnerId);
			if (destinationModel != null) {
				return destinationModel.getUiDestinationInstance();
			}
			else {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "UiDestinationInstance is absent for partner!"}));
			}
			
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "VideoPartnersModel is null!"}));
		}
		
		return null;
	}
	
	
	@Override
	public    VideoPartnersModel getVideoPartnersModel() {
		return this.mHostVideoPartnersModel;
	}
	
	
	@Override
	public    VideoProfileModel getVideoProfileModel() {
		return this.mVideoProfileModel;
	}
	
	
	@Override
	public    VodBrowseModel getVodBrowseModel() {
		if (this.mVodBrowseModel == null) {
			ModelListener3 listener = this.createVodBrowseModelListenerDelegate(null, new VodBrowseReadyHandler(this), new VodBrowseErrorHandler(this));
			this.mVodBrowseModel = this.createVodBrowseModel(listener);
		}
		
		return this.mVodBrowseModel;
	}
	
	
	@Override
	public    VoiceGaCloud2CloudConfigModel getVoiceGoogleAssistantCloud2CloudConfigModel() {
		return this.mVoiceGaCloud2CloudConfigModel;
	}
	
	
	@Override
	public    WakeOnLanModel getWakeOnLanModel() {
		return this.mWakeOnLanModel;
	}
	
	
	/**
	 * Clears body-config-only mode so that the body config callbacks continue into
	 * doCollectGlobalInfoBy or resolve the BODY_CONFIG_MODEL tag. Without a model it first
	 * requests body config with re-encryption, and collection then continues from
	 * onBodyConfigReady or onBodyConfigError.
	 */
	public    void internalCollectGlobalInfo() {
		this.mIsNeedBodyConfigOnly = false;
		if (this.mBodyConfigModel == null) {
			this.doCollectBodyConfig(true);
		}
		else {
			this.doCollectGlobalInfoBy();
		}
		
	}
	
	
	/**
	 * Builds the voice config model only when the runtime flag is on, the device is known and it
	 * supports voice control. With a callback policy manager, the model's callback interval in
	 * seconds is registered as a custom callback and the model as its listener;
	 * clearGlobalInfoModels removes both.
	 */
	public    void maybeCreateVoiceGaCloud2CloudConfigModel() {
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
		RuntimeValueEnum gaVoiceEnabled = RuntimeValueEnum.GA_VOICE_FOR_MANAGED_STREAMERS_ENABLED_REMOVE_IN_IPTV_13728;
		if (RuntimeValues.getBool(gaVoiceEnabled, null, null) && (device != null) && device.isVoiceControlSupported() ) {
			this.mVoiceGaCloud2CloudConfigModel = this.createVoiceGoogleAssistantCloud2CloudConfigModel(this.mBodyId);
			if ((this.mVoiceGaCloud2CloudConfigModel != null) && (this.mCallbackPolicyModel != null) ) {
				TrioObject reply = this.mVoiceGaCloud2CloudConfigModel.get_voiceGaCloud2CloudConfigCallbackSeconds();
				reply.mDescriptor.auditGetValue(972, reply.mHasCalled.exists(972), reply.mFields.exists(972));
				// The interval is read from the model's callback-seconds reply and converted to
				// int.
				int callbackSecond = haxe.lang.Runtime.toInt(reply.mFields.get(972));
				this.mCallbackPolicyModel.addCustomizedCallback(CallbackPolicyEvent.VOICE_ASSISTANT_CONFIG, null, callbackSecond);
				this.mCallbackPolicyModel.addCallbackPolicyListener(this.mVoiceGaCloud2CloudConfigModel, CallbackPolicyEvent.VOICE_ASSISTANT_CONFIG);
			}
			else {
				new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
			}
			
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "DeviceGlobalData Ga C2C is not supported:  GA_VOICE_FOR_MANAGED_STREAMERS_ENABLED_REMOVE_IN_IPTV_13728= " + Std.string(Boolean.valueOf(RuntimeValues.getBool(gaVoiceEnabled, null, null)))}));
		}
		
	}
	
	
	@Override
	public 		void onBodyConfigError(boolean extraInfo) {
		if (extraInfo) {
			if (this.mIsNeedBodyConfigOnly) {
				this.doCollectBodyConfig(false);
			}
			else {
				this.doCollectGlobalInfoBy();
			}
			
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "BodyConfigQuery failed"}));
			AppContext.getInstanceInternal().getDeviceManagerInternal().onBodyConfig(null, extraInfo);
			if (!this.mIsNeedBodyConfigOnly) {
				this.postParseResponse("BODY_CONFIG_MODEL");
			}
			
			// Body-config-only mode ends after one final answer, so the next body config callback
			// counts as part of full collection unless collectBodyConfig sets it again.
			this.mIsNeedBodyConfigOnly = false;
		}
		
	}
	
	
	@Override
	public    void onBodyConfigReady(boolean extraInfo) {
		if (extraInfo) {
			AppContext.getInstanceInternal().getDeviceManagerInternal().onBodyConfig(this.mBodyConfigModel, extraInfo);
			if (this.mIsNeedBodyConfigOnly) {
				this.doCollectBodyConfig(false);
			}
			else {
				this.doCollectGlobalInfoBy();
			}
			
		}
		else {
			if (this.mAppGlobalDataModel != null) {
				this.mAppGlobalDataModel.onBodyConfig(this.mBodyConfigModel);
			}
			
			AppContext.getInstanceInternal().getDeviceManagerInternal().onBodyConfig(this.mBodyConfigModel, extraInfo);
			if (!this.mIsNeedBodyConfigOnly) {
				this.postParseResponse("BODY_CONFIG_MODEL");
			}
			
			this.mIsNeedBodyConfigOnly = false;
		}
		
	}
	
	
	@Override
	public    void onDefaultHostAvailabilityChanged(MindAvailability availability) {
		Array<DeviceAvailabilityListener> list = this.mDeviceAvailabilityListeners;
		if (list.length > 0) {
			int index = 0;
			while (index < list.length) {
				DeviceAvailabilityListener l = list.__get(index);
				index++;
				if ((availability == MindAvailability.NETWORK_DISCONNECTED) || (availability == MindAvailability.HOST_UNREACHABLE) || (availability == MindAvailability.HOST_UNRESOLVABLE) ) {
					l.onDeviceUnavailable();
				}
				
			}
			
		}
		
	}
	
	
	@Override
	public 		void onDeviceWakeUpAttemptComplete() {
		this.mWakeOnLanModel.removeDeviceWakeUpAttemptListener(this);
		this.internalCollectGlobalInfo();
	}
	
	
	@Override
	public 		void onGlobaDeviceDataSequencerDone() {
		if (this.mGlobalDeviceDataSequencer != null) {
			this.mGlobalDeviceDataSequencer.stop();
		}
		
		this.mGlobalDeviceDataSequencer = null;
		if (this.mHostVideoPartnersModel != null) {
			this.mCallbackPolicyModel.addCallbackPolicyListener(this.mHostVideoPartnersModel, CallbackPolicyEvent.VIDEO_PARTNERS);
		}
		
		if (this.mDeviceUiVideoPartnersModel != null) {
			this.mCallbackPolicyModel.addCallbackPolicyListener(this.mDeviceUiVideoPartnersModel, CallbackPolicyEvent.VIDEO_PARTNERS);
		}
		
		this.mCallbackPolicyModel.addCallbackPolicyListener(this.mVodBrowseModel, CallbackPolicyEvent.VIDEO_PARTNERS);
		this.mDeviceGlobalDataModelReady = true;
		this.fireContentScreenGlobalInfoReady();
	}
	
	
	/**
	 * Logs the error code, text and debug info when present, then always resolves the
	 * HOST_BODY_SEARCH tag, so a failed search never blocks the first phase.
	 */
	public    void onHostBodySearchError() {
		if (this.mHostBodySearchQuery != null) {
			TrioObject trioError = (TrioError) this.mHostBodySearchQuery.get_response();
			trioError.mDescriptor.auditGetValue(1003, trioError.mHasCalled.exists(1003), trioError.mFields.exists(1003));
			String errorCode = Std.string((ErrorCode) trioError.mFields.get(1003));
			trioError.mDescriptor.auditGetValue(1004, trioError.mHasCalled.exists(1004), trioError.mFields.exists(1004));
			String errorText = haxe.lang.Runtime.toString(trioError.mFields.get(1004));
			Object debugInfo = trioError.mFields.get(1255);
			String errorMessage = "HostBodySearch returned a query error: " + errorCode + " - " + errorText + " / " + (debugInfo == null ? "<no debug>" : haxe.lang.Runtime.toString(debugInfo));
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "Trio error from query: " + errorMessage}));
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "Got mHostBodySearchQuery as null for Host Body Search!"}));
		}
		
		this.postParseResponse("HOST_BODY_SEARCH");
	}
	
	
	/**
	 * Looks for the first host body whose resource state is present and ready, which offers the
	 * RECORDING service and whose further flag for that service is true. Its formatted TSN becomes
	 * a body id for the device manager and the scan stops; with no match nothing is reported. The
	 * tag is resolved in every case.
	 */
	public    void onHostBodySearchResponse() {
		if (this.mHostBodySearchQuery != null) {
			TrioObject hbList = (HostBodyList) this.mHostBodySearchQuery.get_response();
			if (hbList != null) {
				hbList.mDescriptor.auditGetValue(1357, hbList.mHasCalled.exists(1357), hbList.mFields.exists(1357));
				Array hostBodyObjects = (Array) hbList.mFields.get(1357);
				if ((hostBodyObjects != null) && (hostBodyObjects.length > 0) ) {
					int index = 0;
					while (index < hostBodyObjects.length) {
						TrioObject hb = (HostBody) hostBodyObjects.__get(index);
						index++;
						// The has-called mark is set before the field is read directly, so the
						// presence check works without the audited getter.
						hb.mHasCalled.set(518, Boolean.TRUE);
						boolean hasResourceState = hb.mFields.get(518) != null;
						boolean serviceStateReady;
						if (hasResourceState) {
							hb.mDescriptor.auditGetValue(518, hb.mHasCalled.exists(518), hb.mFields.exists(518));
							TrioObject resourceState = (NetworkedResourceState) hb.mFields.get(518);
							resourceState.mDescriptor.auditGetValue(1663, resourceState.mHasCalled.exists(1663), resourceState.mFields.exists(1663));
							serviceStateReady = haxe.lang.Runtime.toBool(resourceState.mFields.get(1663));
						}
						else {
							serviceStateReady = false;
						}
						
						if (hasResourceState && serviceStateReady) {
							hb.mDescriptor.auditGetValue(521, hb.mHasCalled.exists(521), hb.mFields.exists(521));
							boolean hostsRecording = haxe.lang.Runtime.toBool(Lambda.has((Array) hb.mFields.get(521), DvrHostService.RECORDING));
							boolean dvrForUI;
							if (hostsRecording) {
								hb.mDescriptor.auditGetValue(1355, hb.mHasCalled.exists(1355), hb.mFields.exists(1355));
								dvrForUI = haxe.lang.Runtime.toBool(hb.mFields.get(1355));
							}
							else {
								dvrForUI = false;
							}
							
							if (hostsRecording && dvrForUI) {
								hb.mDescriptor.auditGetValue(512, hb.mHasCalled.exists(512), hb.mFields.exists(512));
								String formattedTSN = haxe.lang.Runtime.toString(hb.mFields.get(512));
								AppContext.getInstanceInternal().getDeviceManagerInternal().onHostBodyReady(this.mBodyId, FriendlyNames.getBodyIdFromFormattedTsn(formattedTSN));
								break;
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "Got an unexpected response for Host Body Search!"}));
		}
		
		this.postParseResponse("HOST_BODY_SEARCH");
	}
	
	
	/**
	 * Logs and settles one extra-info count.
	 */
	public    void onIpVodConfigError() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "Got an error for IpVodConfigInstructionsGet"}));
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * Logs the query's response as text and still settles the count, so a failed rating request
	 * does not block readiness.
	 */
	public    void onRatingInstructionsError() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "RatingInstructionsQuery error, response: " + Std.string(this.mRatingInstructionsQuery.get_response())}));
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * Flattens the rating system data into one instruction: advisory and value lists from every
	 * type entry are concatenated, and each entry adds its rating type. Example: two entries with
	 * 2 and 3 advisories give a merged list of 5 and a type list of 2. An unexpected response type
	 * is only logged; the count is settled either way.
	 */
	public    void onRatingInstructionsResponse() {
		if (this.mRatingInstructionsQuery.get_response() instanceof RatingSystemData) {
			TrioObject rsd = (RatingSystemData) this.mRatingInstructionsQuery.get_response();
			RatingInstructions ri = RatingInstructions.create(new Dict((String) null));
			RatingAdvisoryList ral = RatingAdvisoryList.create();
			RatingTypeList rtl = RatingTypeList.create();
			RatingValueList rvl = RatingValueList.create();
			rsd.mDescriptor.auditGetValue(1897, rsd.mHasCalled.exists(1897), rsd.mFields.exists(1897));
			// The type count is read once before the loop, so the loop runs exactly that many
			// times even though the list is read again on each pass.
			int typeCount = ((Array) rsd.mFields.get(1897)).length;
			int i = 0;
			while (i < typeCount) {
				rsd.mDescriptor.auditGetValue(1897, rsd.mHasCalled.exists(1897), rsd.mFields.exists(1897));
				TrioObject rtd = (RatingTypeData) ((Array) rsd.mFields.get(1897)).__get(i);
				i++;
				rtd.mDescriptor.auditGetValue(1890, rtd.mHasCalled.exists(1890), rtd.mFields.exists(1890));
				Array advisories = (Array) rtd.mFields.get(1890);
				ral.mDescriptor.auditGetValue(1890, ral.mHasCalled.exists(1890), ral.mFields.exists(1890));
				Array mergedAdvisories = ((Array) ral.mFields.get(1890)).concat(advisories);
				ral.mDescriptor.auditSetValue(1890, mergedAdvisories);
				ral.mFields.set(1890, mergedAdvisories);
				rtd.mDescriptor.auditGetValue(1902, rtd.mHasCalled.exists(1902), rtd.mFields.exists(1902));
				Array values = (Array) rtd.mFields.get(1902);
				rvl.mDescriptor.auditGetValue(1902, rvl.mHasCalled.exists(1902), rvl.mFields.exists(1902));
				Array mergedValues = ((Array) rvl.mFields.get(1902)).concat(values);
				rvl.mDescriptor.auditSetValue(1902, mergedValues);
				rvl.mFields.set(1902, mergedValues);
				rtd.mDescriptor.auditGetValue(1901, rtd.mHasCalled.exists(1901), rtd.mFields.exists(1901));
				RatingType ratingType = (RatingType) rtd.mFields.get(1901);
				rtl.mDescriptor.auditGetValue(1901, rtl.mHasCalled.exists(1901), rtl.mFields.exists(1901));
				((Array) rtl.mFields.get(1901)).push(ratingType);
			}
			
			RatingInstruction rsi = RatingInstruction.create(ral, rtl, rvl);
			ri.mDescriptor.auditSetValue(1895, rsi);
			ri.mFields.set(1895, rsi);
			AppContext.getInstanceInternal().getDeviceManagerInternal().onRatingInstructionDataReady(this.mBodyId, ri);
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "Got an unexpected response type from RatingInstructionsQuery"}));
		}
		
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * Used only as the first-phase callback for app global data; the postponed path passes
	 * postParseExtraInfoResponse instead.
	 */
	public    void postAppGlobalDataResponse() {
		this.postParseResponse("APP_GLOBAL_DATA_MODEL");
	}
	
	
	/**
	 * A negative count is logged but never fires, because readiness needs exactly zero. Example: 1
	 * goes to 0 and fires; a stray extra response then gives -1, logs, and nothing fires until the
	 * next run resets the count.
	 */
	public 		void postParseExtraInfoResponse() {
		--this.mGlobalExtraInfoQueryCount;
		if (this.mGlobalExtraInfoQueryCount < 0) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "mGlobalExtraInfoQueryCount is " + this.mGlobalExtraInfoQueryCount + "!!!!"}));
		}
		
		if (this.mGlobalExtraInfoQueryCount == 0) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "ExtraInfoReady"}));
			this.fireGlobalExtraInfoReady();
		}
		
	}
	
	
	/**
	 * A null error is allowed and only skips the log; the count is settled either way.
	 */
	public 		void postParseExtraInfoResponseError(ModelError error) {
		if (error != null) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", "DeviceGlobalData error " + Std.string(error.getErrorCode()) + " " + error.getProductionMessage()}));
		}
		
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * Removes one tag; when the list becomes empty the phase ends with wake-on-LAN start,
	 * globalInfoReady and the second phase, in that order. Example: with APP_GLOBAL_DATA_MODEL,
	 * VOD_DETECTION and BODY_CONFIG_MODEL outstanding, the third distinct call ends the phase. A
	 * tag already removed only logs a warning and cannot end the phase twice.
	 */
	public    void postParseResponse(String response) {
		ServiceRequestType requestType = this.getRequestEnum(response);
		if (requestType != null) {
			SignInDiagnosticLogger.getInstance().trackResponse(requestType);
		}
		
		if (this.mOutstandingQueries.remove(response)) {
			if (this.mOutstandingQueries.length == 0) {
				this.startWakeOnLanModel();
				this.fireGlobalInfoReady();
				this.collectExtraGlobalInfoAfterSignIn();
			}
			else {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, "DeviceGlobalData", "postParseResponse: mOutstandingQueries = " + this.mOutstandingQueries.length}));
			}
			
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, "DeviceGlobalData", "postParseResponse: Trying to remove query that's already been removed: " + response}));
		}
		
	}
	
	
	/**
	 * Read fresh on each call, so doCollectGlobalInfoBy and collectExtraGlobalInfoAfterSignIn
	 * agree only if the runtime value stays the same between the two phases.
	 */
	public    boolean postponeModelsToExtraGlobalInfo() {
		return RuntimeValues.getBool(RuntimeValueEnum.POSTPONE_BUILD_MODELS_AFTER_SIGNIN_FLOW, null, null);
	}
	
	
	public    FeatureAvailabilityModel reallyCreateFeatureAvailabilityModel() {
		return new FeatureAvailabilityModelImpl();
	}
	
	
	public    UiVideoPartnersModel reallyCreateUiVideoPartnersModel() {
		return new UiVideoPartnersModelImpl();
	}
	
	
	@Override
	public    void removeAllDeviceAvailabilityListener() {
		this.mDeviceAvailabilityListeners = new Array<DeviceAvailabilityListener>(new DeviceAvailabilityListener[0]);
	}
	
	
	@Override
	public    void removeAllGlobalInfoListener() {
		this.mGlobalInfoListeners = new Array<GlobalInfoListener>(new GlobalInfoListener[0]);
	}
	
	
	@Override
	public    void removeDeviceAvailabliltyListener(DeviceAvailabilityListener listener) {
		this.mDeviceAvailabilityListeners.remove(listener);
	}
	
	
	@Override
	public    void removeGlobalInfoListener(GlobalInfoListener listener) {
		this.mGlobalInfoListeners.remove(listener);
	}
	
	
	/**
	 * Settles its own count instead of calling postParseExtraInfoResponse, so a negative count
	 * from here is not logged. The response is saved only when it really is out-of-home proxy
	 * info; anything else is logged.
	 */
	public 		void saveOOHProxyInfo() {
		-- this.mGlobalExtraInfoQueryCount;
		if ((this.mOohProxyInfoGetQuery != null) && ( this.mOohProxyInfoGetQuery.get_response() instanceof OutOfHomeStreamingProxyInfo )) {
			TransCoderDeviceUtils.saveOOHProxyInfo((OutOfHomeStreamingProxyInfo) this.mOohProxyInfoGetQuery.get_response(), this.mBodyId);
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "DeviceGlobalData", " Failed to get OOH Proxy Info for device =  " + this.mBodyId}));
		}
		
		if (this.mGlobalExtraInfoQueryCount == 0) {
			this.fireGlobalExtraInfoReady();
		}
		
	}
	
	
	/**
	 * Pre-caching runs before the count is settled, so it has started before any
	 * globalExtraInfoReady this response may trigger.
	 */
	public    void settingsModelReady() {
		this.mAdManager.preCache();
		this.postParseExtraInfoResponse();
	}
	
	
	/**
	 * Replaces mAppGlobalDataModel on each call, using the body config model as it is at this
	 * moment. The given function is handed to both the ready and the error handler together with
	 * this instance.
	 */
	public    void startAppGlobalDataSearch(Function ReadyFuncToCall) {
		ModelListener3 appGlobalDataModelListener = this.createAppGlobalDataModelListenerDelegate(null, new AppGlobalDataReadyHandler(ReadyFuncToCall, this), new AppGlobalDataErrorHandler(ReadyFuncToCall, this));
		this.mAppGlobalDataModel = this.createAppGlobalDataModel(this.mBodyConfigModel, appGlobalDataModelListener);
		this.mAppGlobalDataModel.start();
	}
	
	
	@Override
	public    ApplicationActivationModel startApplicationActivationModel(boolean isTablet) {
		if (this.mApplicationActivationModel == null) {
			this.mApplicationActivationModel = this.createApplicationActivationModel(isTablet);
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MODEL_RETRY_REMOVE_IN_IPTV_15374, null, null)) {
				this.mApplicationActivationModelReadyFunc = new ApplicationActivationReadyHandler(this);
				++this.mGlobalExtraInfoQueryCount;
				this.mApplicationActivationModel.get_readySignal().add(this.mApplicationActivationModelReadyFunc);
			}
			
		}
		
		return this.mApplicationActivationModel;
	}
	
	
	/**
	 * Stops any running manager before restarting. For devices other than STB a listener is
	 * attached, channel lineup listeners are registered when no persistent cache exists, and one
	 * count is added. On an STB it starts with no listener and no count; a null manager is only
	 * possible through a name-based write, and then nothing starts.
	 */
	public 		void startCallbackPolicyModel() {
		if (this.mCallbackPolicyModel != null) {
			this.mCallbackPolicyModel.stop();
		}
		
		if (!haxe.lang.Runtime.toBool(Type.enumEq(this.mDeviceType, StreamingDeviceType.STB))) {
			Listener listener = new Listener(null, new CallbackPolicyReadyHandler(this), new CallbackPolicyErrorHandler(this));
			this.mCallbackPolicyModel.setListener(listener);
			if (this.mPersistentQueryCachManager == null) {
				if (!RuntimeValues.getBool(RuntimeValueEnum.V1_CHANNELS_SUPPORT_REMOVE_IN_IPTV_20767_OR_MAYBE_NOT, null, null)) {
					// With V1 channels off, the jump-channel merge flag sends lineup callbacks to
					// the direct tune model when present, else to the channel model; without that
					// flag the channel model is used.
					if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_JUMP_CHANNEL_MERGE_HACK_DELETE_ME, null, null)) {
						if (this.mDirectTuneModel != null) {
							this.mCallbackPolicyModel.addCallbackPolicyListener(this.mDirectTuneModel, CallbackPolicyEvent.CHANNEL_LINEUP);
						}
						else {
							this.mCallbackPolicyModel.addCallbackPolicyListener(this.mChannelModel, CallbackPolicyEvent.CHANNEL_LINEUP);
						}
						
					}
					else {
						this.mCallbackPolicyModel.addCallbackPolicyListener(this.mChannelModel, CallbackPolicyEvent.CHANNEL_LINEUP);
					}
					
				}
				
				// The station model must already exist here; collectExtraGlobalInfoAfterSignIn
				// creates it before calling this method.
				this.mCallbackPolicyModel.addCallbackPolicyListener(this.mStationModel, CallbackPolicyEvent.CHANNEL_LINEUP);
			}
			
			++this.mGlobalExtraInfoQueryCount;
		}
		else if (this.mCallbackPolicyModel == null) {
			return;
		}
		
		this.mCallbackPolicyModel.start();
	}
	
	
	@Override
	public 		HomeScreenFeatures startCapabilityModel() {
		if (this.mSpigotModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startCapabilityModel"}, new String[]{"lineNumber"}, new double[]{555.0}));
		}
		
		if (this.mHwCapsModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startCapabilityModel"}, new String[]{"lineNumber"}, new double[]{556.0}));
		}
		
		if (this.mBodyConfigModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startCapabilityModel"}, new String[]{"lineNumber"}, new double[]{557.0}));
		}
		
		if (this.mFeatureAvailabilityModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startCapabilityModel"}, new String[]{"lineNumber"}, new double[]{558.0}));
		}
		
		if (this.mApplicationActivationModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startCapabilityModel"}, new String[]{"lineNumber"}, new double[]{559.0}));
		}
		
		if (this.mLocalMindHostModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startCapabilityModel"}, new String[]{"lineNumber"}, new double[]{561.0}));
		}
		
		this.mCapabilityModel = this.createCapabilityModel(this.mSpigotModel, this.mHwCapsModel, this.mBodyConfigModel, this.mFeatureAvailabilityModel, this.mApplicationActivationModel, this.mLocalMindHostModel);
		return this.mCapabilityModel;
	}
	
	
	/**
	 * Called by the data sequencer through the closure given in createDataSequencer. A feature
	 * availability model other than a ChannelListMonitor is reported through Asserts and gets no
	 * channel list monitoring; the persistent cache's channel search group, reset in the
	 * constructor, starts whenever a cache exists.
	 */
	public 		void startChannelModelsGroup() {
		if (!( this.mFeatureAvailabilityModel instanceof ChannelListMonitor )) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startChannelModelsGroup"}, new String[]{"lineNumber"}, new double[]{1766.0}));
		}
		
		if ( this.mFeatureAvailabilityModel instanceof ChannelListMonitor ) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "DeviceGlobalData", "start channel list query to look channels up"}));
			((ChannelListMonitor) this.mFeatureAvailabilityModel).startChannelListAvailabilityMonitoring();
		}
		
		if (this.getPersistentQueryCacheManager() != null) {
			this.getPersistentQueryCacheManager().startGroup(CallbackGroupName.CHANNEL_SEARCH_GROUP);
		}
		
	}
	
	
	/**
	 * Creates or reuses the singleton model, adds its tag before start so a response during start
	 * finds it, and attaches handlers from this class for ready and error.
	 */
	public    void startDeviceBasedParentalControlSettingsModel() {
		this.createParentalControlSettingsModel(null, null);
		this.mOutstandingQueries.push("PARENTAL_CONTROLS_SETTINGS_MODEL");
		Listener listener = new Listener(null, new ParentalControlReadyHandler(this), new ParentalControlErrorHandler(this));
		this.mParentalControlSettingsModel.setListener(listener);
		this.mParentalControlSettingsModel.start();
	}
	
	
	@Override
	public    VideoPartnersModel startDeviceVideoPartnersModel(StreamingDeviceType deviceType) {
		if (this.mDeviceUiVideoPartnersModel == null) {
			this.mDeviceUiVideoPartnersModel = this.createVideoPartnersModel(deviceType, null);
		}
		
		return this.mDeviceUiVideoPartnersModel;
	}
	
	
	@Override
	public    void startGlobalMonitoringQueries() {
		this.mGlobalMonitoringQueryModel.startGlobalMonitoringQueries();
	}
	
	
	@Override
	public    RecordingSettings startGlobalRecordingSettingsModel(LocalMindHostModel lm, FeatureAvailabilityModel fam) {
		if (this.mGlobalRecordingSettingsModel == null) {
			this.mGlobalRecordingSettingsModel = this.createGlobalRecordingSettingsModel(lm, fam, this.mBodyConfigModel);
		}
		
		return this.mGlobalRecordingSettingsModel;
	}
	
	
	@Override
	public    void startGlobalRemoteMonitoringQueries() {
		this.mGlobalMonitoringQueryModel.startGlobalRemoteMonitoringQueries();
	}
	
	
	@Override
	public    HwCapsModel startHardwareCapsModel() {
		if (this.mBodyConfigModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startHardwareCapsModel"}, new String[]{"lineNumber"}, new double[]{595.0}));
		}
		
		this.mHwCapsModel = this.createHardwareCapsModel(this.mBodyConfigModel);
		return this.mHwCapsModel;
	}
	
	
	@Override
	public    LocalMindHostModel startLocalMindHostModel(FeatureAvailabilityModel featureAvailabilityModel, UpdateMessageSource messageSource) {
		if (this.mBodyConfigModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startLocalMindHostModel"}, new String[]{"lineNumber"}, new double[]{539.0}));
		}
		
		if (featureAvailabilityModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startLocalMindHostModel"}, new String[]{"lineNumber"}, new double[]{540.0}));
		}
		
		if (RuntimeValues.getBool(RuntimeValueEnum.SUPPORTS_UI_CACHE_UPDATE_MSG_MODEL, null, null) && (messageSource == null) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startLocalMindHostModel"}, new String[]{"lineNumber"}, new double[]{544.0}));
		}
		
		this.mLocalMindHostModel = this.createLocalMindHostModel(this.mBodyConfigModel, featureAvailabilityModel, messageSource);
		return this.mLocalMindHostModel;
	}
	
	
	/**
	 * Does nothing, not even counting, when the model already has data. Otherwise it attaches a
	 * listener and either adds one extra-info count or the PROVISIONING_INFO_MODEL tag, depending
	 * on isExtraQuery, before starting.
	 */
	public    void startProvisioningInfoModel(ProvisioningInfoModel provisioningInfoModel, boolean isExtraQuery) {
		if (provisioningInfoModel.hasReceivedData()) {
			return ;
		}
		
		Listener modelListener = this.createProvisioningInfoModelListenerDelegate(null, null, null);
		// The started handler is a single shared instance kept in a static field and made on first
		// use.
		ProvisioningModelStartedHandler startedHandler = ProvisioningModelStartedHandler.instance;
		if (startedHandler == null) {
			startedHandler = new ProvisioningModelStartedHandler();
			ProvisioningModelStartedHandler.instance = startedHandler;
		}
		
		modelListener.modelStartedFunc = startedHandler;
		// The ready and error handlers each get the model, this listener, the extra-query flag and
		// this instance.
		modelListener.modelReadyFunc = new ProvisioningReadyHandler(provisioningInfoModel, modelListener, isExtraQuery, this);
		modelListener.modelErrorFunc = new ProvisioningResponseClosure(provisioningInfoModel, modelListener, isExtraQuery, this);
		provisioningInfoModel.addListener(modelListener);
		if (isExtraQuery) {
			++this.mGlobalExtraInfoQueryCount;
		}
		else {
			this.mOutstandingQueries.push("PROVISIONING_INFO_MODEL");
		}
		
		provisioningInfoModel.start();
	}
	
	
	/**
	 * The model and its listener are built once and reused; each call adds a count and starts it
	 * again, so one response is expected per call.
	 */
	public 		void startRatingInstructionsModel() {
		if (this.mRatingInstructionsModelImpl == null) {
			Listener modelListener = new Listener(null, null, null);
			RatingModelStartedHandler startedHandler = RatingModelStartedHandler.instance;
			if (startedHandler == null) {
				startedHandler = new RatingModelStartedHandler();
				RatingModelStartedHandler.instance = startedHandler;
			}
			
			modelListener.modelStartedFunc = startedHandler;
			modelListener.modelReadyFunc = new RatingModelReadyHandler(modelListener, this);
			modelListener.modelErrorFunc = new RatingModelErrorHandler(modelListener, this);
			this.mRatingInstructionsModelImpl = this.createRatingInstructionsModelImpl(this.mBodyId);
			this.mRatingInstructionsModelImpl.addListener(modelListener);
		}
		
		++this.mGlobalExtraInfoQueryCount;
		this.mRatingInstructionsModelImpl.start();
	}
	
	
	/**
	 * A new query replaces any earlier one on each call; its response and error handlers both
	 * settle the count added just before start.
	 */
	public 		void startRatingInstructionsQuery() {
		AppContext.getInstance();
		RatingSystemDataGet request = BookmarkRequests.createRatingSystemRequest(this.mBodyId);
		this.mRatingInstructionsQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "DeviceGlobalData", null, null);
		this.mRatingInstructionsQuery.get_responseSignal().add(new RatingQueryResponseHandler(this));
		this.mRatingInstructionsQuery.get_errorSignal().add(new RatingQueryErrorHandler(this));
		this.mGlobalExtraInfoQueryCount++;
		this.mRatingInstructionsQuery.start(null, null);
	}
	
	
	@Override
	public    FeatureProvider startSpigotModel() {
		this.mSpigotModel = this.createSpigotModel();
		return this.mSpigotModel;
	}
	
	
	@Override
	public    VideoPartnersModel startVideoPartnersModel(UpdateMessageSource messageSource) {
		if (this.mHostVideoPartnersModel == null) {
			StreamingDeviceType deviceType;
			Device localDevice = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
			boolean deviceSupportWatchOnTV = (localDevice != null) ? localDevice.supportsWatchOnTvActions() : true;
			if (deviceSupportWatchOnTV) {
				deviceType = StreamingDeviceUtil.getStreamingDeviceTypeForHost();
			}
			else {
				deviceType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
			}
			
			this.mHostVideoPartnersModel = this.createVideoPartnersModel(deviceType, messageSource);
		}
		
		return this.mHostVideoPartnersModel;
	}
	
	
	@Override
	public 		void startVideoProfileModel() {
		if (this.mFeatureAvailabilityModel == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.DeviceGlobalData", "DeviceGlobalData.hx", "startVideoProfileModel"}, new String[]{"lineNumber"}, new double[]{428.0}));
		}
		
		if (this.mVideoProfileModel == null) {
			this.mVideoProfileModel = this.createVideoProfileModel(this.mFeatureAvailabilityModel);
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MODEL_RETRY_REMOVE_IN_IPTV_15374, null, null)) {
				this.mVideoProfileModelListener = (Listener) this.createVideoProfileModelListenerDelegate(null, null, null);
				VideoProfileModelStartedHandler startedHandler = VideoProfileModelStartedHandler.instance;
				if (startedHandler == null) {
					startedHandler = new VideoProfileModelStartedHandler();
					VideoProfileModelStartedHandler.instance = startedHandler;
				}
				
				this.mVideoProfileModelListener.modelStartedFunc = startedHandler;
				this.mVideoProfileModelListener.modelReadyFunc = new VideoProfileModelReadyHandler(this);
				this.mVideoProfileModelListener.modelErrorFunc = new VideoProfileListenerRemover(this);
				this.mVideoProfileModel.addListener(this.mVideoProfileModelListener);
				++this.mGlobalExtraInfoQueryCount;
				this.mVideoProfileModel.start();
			}
			
		}
		
	}
	
	
	/**
	 * Created only for a known device that has a local mind; otherwise nothing starts. An existing
	 * model is started again on every call, once per completed first phase.
	 */
	public 		void startWakeOnLanModel() {
		if (this.mWakeOnLanModel == null) {
			Device wakeOnLanDevice = AppContext.getInstanceInternal().getDeviceManagerInternal().getDeviceBy(this.mBodyId);
			if ((wakeOnLanDevice != null) && wakeOnLanDevice.hasLocalmind() ) {
				this.mWakeOnLanModel = this.createWakeOnLanModel(wakeOnLanDevice);
			}
			
		}
		
		if (this.mWakeOnLanModel != null) {
			this.mWakeOnLanModel.start();
		}
		
	}
	
	
	/**
	 * Subscribed to feature availability changes in createFeatureAvailabilityModel; changes that
	 * arrive before app global data exists are dropped.
	 */
	public    void updateAppGlobalDataModel(FeatureAvailability featureAvailability) {
		if (this.mAppGlobalDataModel != null) {
			this.mAppGlobalDataModel.onFeatureAvailabilityUpdated(featureAvailability);
		}
		
	}
	
	
	/**
	 * Holds method metadata built in the static block below.
	 */
	public static Object __meta__;
	
	public static String CN;
	
	public static DebugEnvironment gDebugEnv;
	
	/**
	 * These tag constants carry the same text that the methods use as string literals, so changing
	 * one side without the other breaks matching in mOutstandingQueries.
	 */
	public static String HOST_BODY_SEARCH;
	
	public static String APP_GLOBAL_DATA_MODEL;
	
	public static String BODY_CONFIG_MODEL;
	
	public static String PARENTAL_CONTROLS_SETTINGS_MODEL;
	
	public static String PROVISIONING_INFO_MODEL;
	
	public static String TRUSTED_TIME_MANAGER;
	
	public static String VOD_DETECTION;
	
	/**
	 * Mind version used for every re-encrypting body config request, overriding the version
	 * doCollectBodyConfig would otherwise choose.
	 */
	public static final int MIND_VERSION_FOR_BODY_CONFIG_RE_ENCRYPTION = 21;
	
	static {
		// Tags each factory method listed here with test_overridable metadata, stored under
		// "fields" in __meta__.
		DynamicObject _hx_methodsMeta = new DynamicObject(new String[]{"createAdManager", "createAppGlobalDataModel", "createAppGlobalDataModelListenerDelegate", "createApplicationActivationModel", "createBodyConfigModel", "createCallbackPolicyModel", "createCapabilityModel", "createChannelModel", "createDataSequencer", "createDirectTuneModel", "createFeatureStatusModel", "createFeatureStatusModelListenerDelegate", "createGlobalMonitoringQueryModel", "createGlobalRecordingSettingsModel", "createHardwareCapsModel", "createLocalDmsModelImpl", "createLocalMindHostModel", "createProvisioningInfoModel", "createProvisioningInfoModelListenerDelegate", "createRatingInstructionsModelImpl", "createRecordingSettingsModel", "createSettingsModel", "createSettingsModelListenerDelegate", "createSpigotModel", "createStationModel", "createStationModelListenerDelegate", "createTrustedTimeSyncStatusListenerDelegate", "createUiCacheUpdateMessageModelImpl", "createVideoPartnersModelImpl", "createVideoProfileModel", "createVideoProfileModelListenerDelegate", "createVodBrowseModel", "createVodBrowseModelListenerDelegate", "createVoiceGoogleAssistantCloud2CloudConfigModel", "createWakeOnLanModel", "reallyCreateFeatureAvailabilityModel", "reallyCreateUiVideoPartnersModel"}, new Object[]{
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
			new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0])
		}, new String[0], new double[0]);
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{_hx_methodsMeta}, new String[0], new double[0]);
		CN = "DeviceGlobalData";
		gDebugEnv = null;
		HOST_BODY_SEARCH = "HOST_BODY_SEARCH";
		APP_GLOBAL_DATA_MODEL = "APP_GLOBAL_DATA_MODEL";
		BODY_CONFIG_MODEL = "BODY_CONFIG_MODEL";
		PARENTAL_CONTROLS_SETTINGS_MODEL = "PARENTAL_CONTROLS_SETTINGS_MODEL";
		PROVISIONING_INFO_MODEL = "PROVISIONING_INFO_MODEL";
		TRUSTED_TIME_MANAGER = "TRUSTED_TIME_MANAGER";
		VOD_DETECTION = "VOD_DETECTION";
	}
	
	
	public AdManager mAdManager;
	
	public AppGlobalDataModel mAppGlobalDataModel;
	
	/**
	 * Created once by startApplicationActivationModel and dropped by clearGlobalInfoModels after
	 * its ready handler is removed.
	 */
	public ApplicationActivationModel mApplicationActivationModel;
	
	/**
	 * Kept only so clearGlobalInfoModels can remove the same handler object from the activation
	 * model's ready signal.
	 */
	public Function mApplicationActivationModelReadyFunc;
	
	/**
	 * May be replaced by doCollectBodyConfig at any time; models built earlier keep whichever
	 * instance they were given.
	 */
	public BodyConfigModel mBodyConfigModel;
	
	public String mBodyId;
	
	/**
	 * Created in the constructor and never cleared by clearGlobalInfoModels, so its listener
	 * registrations must be removed one by one.
	 */
	public CallbackPolicyManager mCallbackPolicyModel;
	
	public HomeScreenFeatures mCapabilityModel;
	
	/**
	 * Chosen once by the V1 channels flag; it may be destroyed but is never replaced.
	 */
	public ChannelModel mChannelModel;
	
	/**
	 * Holds the exact Closure added to the default host availability signal, typed Object for
	 * name-based access, so the next collection run can remove it.
	 */
	public Object mDefaultHostAvailabilityChangedCallback;
	
	public Array<DeviceAvailabilityListener> mDeviceAvailabilityListeners;
	
	/**
	 * Set true when the data sequencer finishes or when the device manager no longer knows the
	 * body id; addGlobalInfoListener uses it to notify late listeners.
	 */
	public boolean mDeviceGlobalDataModelReady;
	
	public StreamingDeviceType mDeviceType;
	
	/**
	 * Device UI partners model, asked first by most partner lookups; the host model is the
	 * fallback.
	 */
	public VideoPartnersModel mDeviceUiVideoPartnersModel;
	
	public DirectTuneOfferModel mDirectTuneModel;
	
	public FeatureAttributeModel mFeatureAttributeModel;
	
	/**
	 * Created on first use; cleared only when it is a ChannelListMonitor.
	 */
	public FeatureAvailabilityModel mFeatureAvailabilityModel;
	
	public FeatureStatusModel mFeatureStatusModel;
	
	/**
	 * Non-null only between collectExtraGlobalInfoAfterSignIn and sequencer completion or
	 * clearGlobalInfoModels.
	 */
	public DataSequencer mGlobalDeviceDataSequencer;
	
	/**
	 * Second-phase count of started but unanswered pieces; globalExtraInfoReady fires when it
	 * returns to exactly zero.
	 */
	public int mGlobalExtraInfoQueryCount;
	
	/**
	 * Set at the start of the second phase and cleared after the elapsed time is reported, so each
	 * run is timed at most once.
	 */
	public Date mGlobalExtraInfoStartTime;
	
	public Array<GlobalInfoListener> mGlobalInfoListeners;
	
	public GlobalMonitoringQueryModel mGlobalMonitoringQueryModel;
	
	public RecordingSettings mGlobalRecordingSettingsModel;
	
	public Query mHostBodySearchQuery;
	
	/**
	 * Host partners model; fallback for lookups after the device UI model, and the only one used
	 * for the app launch point URI.
	 */
	public VideoPartnersModel mHostVideoPartnersModel;
	
	public HwCapsModel mHwCapsModel;
	
	/**
	 * True while body config is collected on its own; the body config callbacks then skip the
	 * outstanding-query list and stay in body config collection.
	 */
	public boolean mIsNeedBodyConfigOnly;
	
	/**
	 * Set by collectGlobalInfoBy and read later in doCollectGlobalInfoBy, so a run delayed by a
	 * wake-up attempt keeps the caller's choice.
	 */
	public boolean mIsNeedFetchHostBody;
	
	public RefreshableSource mLocalDmsModel;
	
	public LocalMindHostModel mLocalMindHostModel;
	
	public Query mOohProxyInfoGetQuery;
	
	/**
	 * First-phase tags of unanswered queries; replaced with a new array by each
	 * doCollectGlobalInfoBy.
	 */
	public Array<String> mOutstandingQueries;
	
	public ParentalControlSettingsModel mParentalControlSettingsModel;
	
	/**
	 * Null when the app context has none; many registrations and the direct tune link depend on
	 * whether it is null.
	 */
	public PersistentQueryCacheManager mPersistentQueryCachManager;
	
	public ProvisioningInfoModel mProvisioningInfoModel;
	
	public RatingInstructionsModel mRatingInstructionsModelImpl;
	
	public Query mRatingInstructionsQuery;
	
	public RecordingSettingsModel mRecordingSettingsModel;
	
	public SettingsModel mSettingsModel;
	
	public FeatureProvider mSpigotModel;
	
	public StationModel mStationModel;
	
	public UpdateMessageSource mUiCacheUpdateMessageModel;
	
	public VideoProfileModel mVideoProfileModel;
	
	/**
	 * Set only under the model-retry flag, so clearGlobalInfoModels can detach exactly that
	 * listener.
	 */
	public Listener mVideoProfileModelListener;
	
	public VodBrowseModel mVodBrowseModel;
	
	public VoiceGaCloud2CloudConfigModel mVoiceGaCloud2CloudConfigModel;
	
	public WakeOnLanModel mWakeOnLanModel;
	
}
