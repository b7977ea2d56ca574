package unnamed;

import com.torvatro.core.trio.BodyHlsServingCapabilities;
import com.torvatro.shared.util.TranscoderStreamingType;

import com.torvatro.core.trio.FeatureList;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.RatingInstructions;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.UiDestinationInstance;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.MindVersionType;
import com.torvatro.uimodels.model.UiMessageType;
import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

import java.util.TimeZone;

/**
 * A DVR, cloud DVR, streamer or transcoder of the account: who it is (DeviceInfo), how it is
 * reached (its connection, local while its LAN address is accessible) and its per-device models
 * (DeviceGlobalData, made when first needed). Capabilities follow from the account's device type
 * (field 67; a device known only from the LAN is a DVR), its mode and its models.
 */
public class Device extends HxObject implements DeviceCapabilities {
	public DeviceInfo mDeviceInfo;
	public TransCoderConnection mConnection;
	public DeviceGlobalData mDeviceGlobalData;
	public String mHostBodyId;
	public int mLocalMindVersion;
	public int mServiceMindVersion;
	public FeatureList mFeatureList;
	public RatingInstructions mRatingInstructions;

	public Device(DeviceInfo deviceInfo, TransCoderConnection connection, DeviceGlobalData deviceGlobalData) {
		this.mDeviceInfo = deviceInfo;
		this.mConnection = connection;
		this.mDeviceGlobalData = deviceGlobalData;
	}

	public DeviceInfo getDeviceInfo() {
		return this.mDeviceInfo;
	}

	public TransCoderConnection getDeviceNetworkInfo() {
		return this.mConnection;
	}

	public DeviceGlobalData getDeviceGlobalData() {
		if (this.mDeviceGlobalData == null) {
			this.mDeviceGlobalData = new DeviceGlobalData(this.getBodyId(), null, this.mDeviceInfo.getDeviceType());
		}
		return this.mDeviceGlobalData;
	}

	@Override
	public String getBodyId() {
		return this.mDeviceInfo.getBodyId();
	}

	@Override
	public String getFriendlyName() {
		return this.mDeviceInfo.getFriendlyName();
	}

	public String getMak() {
		return this.mDeviceInfo.getMak();
	}

	public ServerEndpoint getServiceInfo() {
		return this.mConnection.getServiceInfo();
	}

	@Override
	public boolean isLocalMode() {
		return this.mConnection.isLocalMode();
	}

	public void setLanAccessible(boolean accessible) {
		this.mConnection.setLanAccessible(accessible);
	}

	/** The DVR that hosts tuning and recording for this device, once the host body search found it. */
	public String getHostBodyId() {
		return this.mHostBodyId;
	}

	@Override
	public String getDestinationHostBodyId() {
		return this.mHostBodyId != null ? this.mHostBodyId : this.getBodyId();
	}

	/** 0 while unknown. BEST is the local mind's version in local mode, else the service's; either falls back to the other. */
	@Override
	public int getMindVersion(MindVersionType forClass) {
		if (forClass == MindVersionType.LOCAL) {
			return this.mLocalMindVersion;
		}
		if (forClass == MindVersionType.SERVICE) {
			return this.mServiceMindVersion;
		}
		int preferred = this.isLocalMode() ? this.mLocalMindVersion : this.mServiceMindVersion;
		return preferred > 0 ? preferred : Math.max(this.mLocalMindVersion, this.mServiceMindVersion);
	}

	/** Takes the mind versions of the current context, which is this device's once it is signed in. */
	public void syncDeviceInfoWithDeviceContext() {
		ContextManager contextManager = ContextManager.getInstance();
		int service = contextManager.getCurrentContextSpecificMindVersion(com.torvatro.core.trio.mindrpc.MindVersionType.SERVICE);
		int client = contextManager.getCurrentContextSpecificMindVersion(com.torvatro.core.trio.mindrpc.MindVersionType.CLIENT);
		if (service > 0) {
			this.mServiceMindVersion = service;
		}
		if (client > 0 && this.isLocalMode()) {
			this.mLocalMindVersion = client;
		}
	}

	public StreamingDeviceType getDeviceType() {
		StreamingDeviceType type = this.mDeviceInfo.getDeviceType();
		return type == null ? StreamingDeviceType.STB : type;
	}

	boolean isStb() {
		return this.getDeviceType() == StreamingDeviceType.STB;
	}

	boolean isNpvr() {
		return this.getDeviceType() == StreamingDeviceType.NPVR;
	}

	public void collectGlobalInfo() {
		// A device that is not a DVR itself looks up the DVR that hosts it.
		this.getDeviceGlobalData().collectGlobalInfoBy(!this.isStb());
	}

	public void addGlobalInfoListener(GlobalInfoListener listener) {
		this.getDeviceGlobalData().addGlobalInfoListener(listener);
	}

	public void removeGlobalInfoListener(GlobalInfoListener listener) {
		this.getDeviceGlobalData().removeGlobalInfoListener(listener);
	}

	public void addDeviceAvailabilityListener(DeviceAvailabilityListener listener) {
		this.getDeviceGlobalData().addDeviceAvailabliltyListener(listener);
	}

	public void removeDeviceAvailabilityListener(DeviceAvailabilityListener listener) {
		this.getDeviceGlobalData().removeDeviceAvailabliltyListener(listener);
	}

	public boolean isDeviceWakeUpAttemptMade() {
		DeviceGlobalData data = this.getDeviceGlobalData();
		return data.getWakeOnLanModel() != null && data.getWakeOnLanModel().isDeviceWakeUpAttemptMade();
	}

	public ChannelModel getChannelModel() {
		return this.getDeviceGlobalData().getChannelModel();
	}

	/** The same channel model, for the core's own models. */
	public ChannelModel getChannelModelInternal() {
		return this.getDeviceGlobalData().getChannelModel();
	}

	public StationModel getStationModel() {
		return this.getDeviceGlobalData().getStationModel();
	}

	public GlobalMonitoringQueryModel getGlobalMonitoringQueryModel() {
		return this.getDeviceGlobalData().getGlobalMonitoringQueryModel();
	}

	/** The device's feature flags. */
	public FeatureProvider getSpigotModel() {
		return this.getDeviceGlobalData().getSpigotModel();
	}

	/** The device's streaming provisioning (DRM and configurations). */
	public ProvisioningInfoModel getProvisioningInfo() {
		return this.getDeviceGlobalData().getProvisioningInfoModel();
	}

	public CallbackPolicyManager getCallbackPolicyModel() {
		return this.getDeviceGlobalData().getCallbackPolicyModel();
	}

	public DirectTuneOfferModel getDirectTuneModel() {
		return this.getDeviceGlobalData().getDirectTuneModel();
	}

	public RecordingSettings getGlobalRecordingSettingsModel() {
		return this.getDeviceGlobalData().getGlobalRecordingSettingsModel();
	}

	public Station getStation(Id stationId) {
		return this.getDeviceGlobalData().getStation(stationId);
	}

	public UiDestinationInstance getUiDestinationInstanceByPartnerId(Id partnerId, boolean preferHostUi) {
		return this.getDeviceGlobalData().getUiDestinationInstanceByPartnerId(partnerId, preferHostUi);
	}

	public PartnerInfoModel getPartnerInfoModelByUiDestinationId(Id uiDestinationId) {
		return this.getDeviceGlobalData().getPartnerInfoModelByUiDestinationId(uiDestinationId);
	}

	/** The partner's info from the device's partner models; a null flag also makes a default web partner's. */
	public PartnerInfo getPartnerInfo(Id partnerId, Object defaultWebPartnerInfoIfNoPartnerInfo) {
		PartnerInfoModel model = this.getDeviceGlobalData().getPartnerInfo(partnerId, defaultWebPartnerInfoIfNoPartnerInfo);
		return model == null ? null : model.getPartnerInfo();
	}

	public String getMsoPartnerInfoId() {
		return this.getDeviceGlobalData().getMsoPartnerInfoId();
	}

	@Override
	public boolean checkFeatureRequirements(FeatureRequirement forRequirements) {
		return Runtime.toBool(this.getDeviceGlobalData().getFeatureAvailabilityModel().getBindableForRequirement(forRequirements).get_value());
	}

	/** Rating instructions arrived for this device, so offers carry internal ratings it can read. */
	public boolean isInternalRatingSupported() {
		return this.mRatingInstructions != null;
	}

	/** Shows tuned and recorded video on a TV of its own, so watch-on-TV actions apply. */
	public boolean supportsWatchOnTvActions() {
		return this.isStb();
	}

	public boolean hasLocalmind() {
		return this.isStb();
	}

	public boolean isTunerLess() {
		return !this.isStb();
	}

	public boolean isDiskLess() {
		return !this.isStb();
	}

	/** A streamer signs in with its own client certificate; DVRs and cloud DVRs do not. */
	public boolean shouldUseDeviceCert() {
		return !this.isStb() && !this.isNpvr();
	}

	/** The DVR whose recordings are streamed: the host, else this device when it is a DVR; null otherwise. */
	public String getDestDvrUniqueName() {
		return this.mHostBodyId != null ? this.mHostBodyId : (this.isStb() ? this.getBodyId() : null);
	}

	/** Voice control is offered on managed streamers. */
	public boolean isVoiceControlSupported() {
		return this.getDeviceType() == StreamingDeviceType.MANAGED_ANDROID_TV;
	}

	/** A device with a transcoder serves live TV streams. */
	public boolean supportsLiveStreaming() {
		return this.supportsTranscoding();
	}

	public boolean shouldPresentCloudUIOptions() {
		return this.hasCloudScheduler();
	}

	/** An out-of-home streaming proxy was saved for this body. */
	public boolean supportsDeviceOutOfHome() {
		return AppPreferences.getSharedPreferences().hasKey(SoftTsnPreferences.getOohProxySecureAddressKey(this.getBodyId()));
	}

	public boolean supportsRecentActivity() {
		return RuntimeValues.getBool(RuntimeValueEnum.RECENT_ACTIVITY_ENABLED, null, null) && this.isFeedItemFindSupported();
	}

	/**
	 * Milliseconds from UTC to the DVR's wall clock: the household's time zone, which the body
	 * config gives (the phone's own zone until it is known).
	 */
	@Override
	public double getDvrTimeOffsetMilliseconds() {
		BodyConfigModel config = this.getDeviceGlobalData().getBodyConfigModel();
		String zone = config instanceof BodyConfigModelImpl ? ((BodyConfigModelImpl) config).getTimeZone() : null;
		return (zone != null ? TimeZone.getTimeZone(zone) : TimeZone.getDefault()).getOffset(System.currentTimeMillis());
	}

	public double getDvrLocalTime(double utcMilliseconds) {
		return utcMilliseconds + this.getDvrTimeOffsetMilliseconds();
	}

	@Override
	public boolean supportsTranscoding() {
		String bodyId = this.getBodyId();
		return FriendlyNames.isSilverStreak(bodyId) || TransCoderDeviceUtils.isInternalTranscoderLimitedToDvr(bodyId);
	}

	@Override
	public boolean supportsServingHlsAdaptiveBitrateControl() {
		return this.supportsTranscoding();
	}

	@Override
	public boolean isLocalMindHostRemote() {
		LocalMindHostModel localMindHost = this.getDeviceGlobalData().getLocalMindHostModel(Boolean.FALSE);
		return localMindHost != null && localMindHost.get_isLocalMindHostRemote();
	}

	@Override
	public boolean supportsRemoteTivoTvApp() {
		return this.supportsWatchOnTvActions();
	}

	@Override
	public DebugApFlagsModelListener getDebugApFlagsModelListener() {
		// No debug flags model is kept for an account device.
		return null;
	}

	/** Feed item searches are answered by the service, not by a DVR's local mind. */
	@Override
	public boolean isFeedItemFindSupported() {
		return !this.isLocalMode();
	}

	@Override
	public String getMsoVodButtonImageUrl(int maxHeight, int halfKbytes) {
		return this.getDeviceGlobalData().getImageUrlFromPartnerInfoByImageType(0, maxHeight, com.torvatro.core.trio.ImageType.PARTNER_SOURCE_LOGO);
	}

	@Override
	public NavigationMenuItemType getDefaultFirstScreen() {
		return this.canSupportMyShows() ? NavigationMenuItemType.MY_SHOWS : null;
	}

	/** A device without a lineup of its own asks with the default one. */
	@Override
	public boolean shouldFallbackToDefaultChannelLineupInRequests() {
		return !this.isStb();
	}

	@Override
	public boolean shouldHideAdult() {
		return RuntimeValues.getBool(RuntimeValueEnum.PARENTAL_CONTROLS_SETTINGS_HIDE_ADULT_DPC_DEFAULT, null, null);
	}

	@Override
	public boolean isSportsPassEnabled() {
		return this.canRecord();
	}

	@Override
	public boolean supportsToDoList() {
		return this.canRecord();
	}

	@Override
	public boolean showTabsInWatchOverlayDialog() {
		return this.supportsWatchOnTvActions();
	}

	@Override
	public boolean isOohStreamingEnabled() {
		return this.supportsDeviceOutOfHome();
	}

	@Override
	public String getBodyProvisionedCountryCode() {
		return AppContext.getInstanceInternal().getApplicationModel().getApplicationInfo().getApplicationCountryCode();
	}

	@Override
	public boolean isCommandAndControlSupported() {
		return this.supportsWatchOnTvActions();
	}

	@Override
	public boolean isMrsCapable() {
		return this.isStb();
	}

	@Override
	public boolean hasOnlyCloudMyShows() {
		return this.isNpvr();
	}

	/** Suggestions come from the service. */
	@Override
	public boolean canGetSuggestions() {
		return !this.isLocalMode();
	}

	@Override
	public boolean shouldSupportStandaloneDiagnosticLogger() {
		return this.getUiMessageType() == UiMessageType.NON_TIVO;
	}

	@Override
	public boolean supportsModifyingVideoProviderList() {
		return !this.isLocalMode();
	}

	@Override
	public boolean supportsDeviceFilterInVodBrowse() {
		return this.supportsWatchOnTvActions();
	}

	@Override
	public String getAnalyticsMode() {
		return this.isLocalMode() ? "local" : "remote";
	}

	@Override
	public boolean hasCloudScheduler() {
		return this.isNpvr();
	}

	@Override
	public boolean canCreateOnePass() {
		return this.canRecord();
	}

	/** The household has a DVR: this device is one, or a cloud DVR. */
	@Override
	public boolean isTivoHH() {
		return this.isStb() || this.isNpvr();
	}

	@Override
	public boolean isMenuItemDisplayEnabled(NavigationMenuItemType forItem) {
		return (forItem != NavigationMenuItemType.MY_SHOWS || this.canSupportMyShows())
				&& (forItem != NavigationMenuItemType.TO_DO_LIST || this.supportsToDoList());
	}

	@Override
	public boolean supportsManualRecording() {
		return this.isStb();
	}

	@Override
	public boolean canSupportMyShows() {
		return this.canRecord();
	}

	@Override
	public boolean supportsManagingOnePasses() {
		return this.canRecord();
	}

	@Override
	public boolean supportsReorderFavoriteApps() {
		return this.supportsWatchOnTvActions();
	}

	@Override
	public BrandingImageInfo getPrimaryBrandingImageInfo(int maxWidth, int maxHeight) {
		// No branding image info is kept for an account device.
		return null;
	}

	@Override
	public boolean canRecord() {
		return this.isStb() || this.isNpvr();
	}

	@Override
	public boolean supportsIpLinearStreaming() {
		return RuntimeValues.getBool(RuntimeValueEnum.IP_TV_STREAMING_SUPPORTED, null, null) && !this.isLocalMode();
	}

	@Override
	public boolean shouldUseMyShowsFolderDelete() {
		return this.isStb();
	}

	@Override
	public UiMessageType getUiMessageType() {
		return this.isTivoHH() ? UiMessageType.DEFAULT : UiMessageType.NON_TIVO;
	}

	@Override
	public boolean hasCloudMyShows() {
		return this.isNpvr();
	}

	/** A device the account lists has been set up. */
	@Override
	public boolean hasFinishedGuidedSetup() {
		return this.mDeviceInfo.mAnyBody != null;
	}

	@Override
	public boolean isMenuItemEnabled(NavigationMenuItemType forItem) {
		return this.isMenuItemDisplayEnabled(forItem);
	}

	@Override
	public boolean shouldAdjustStreamingResourcesOnConnection() {
		return this.isLocalMode();
	}

	@Override
	public boolean supportsRecordingHistory() {
		return this.isStb();
	}

	/** A DVR (a set-top box with its own recorder). */
	public boolean isDigitalApparatus() {
		return this.isStb();
	}

	/** The body serves HLS, which a body with a transcoder does. */
	public boolean hasBodyHlsCapabilities() {
		return this.supportsTranscoding();
	}

	public boolean isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities capability, Object unused) {
		return capability != null && this.hasBodyHlsCapabilities();
	}

	/**
	 * Whether the body serves program guide data for the watch-live show search: its body config
	 * names the feature (udfBasedPgd).
	 */
	public boolean isUdfBasedPgdSupported() {
		BodyConfigModel config = this.getDeviceGlobalData().getBodyConfigModel();
		return config instanceof BodyConfigModelImpl && ((BodyConfigModelImpl) config).hasFeature("udfBasedPgd");
	}

	/** An HLS session of this body can be started on a chosen audio stream: a body that serves HLS. */
	public boolean supportsServingHlsSessionsWithPreferredAudio() {
		return this.hasBodyHlsCapabilities();
	}

	/** No DVR setting turns a kind of transcoder use off. */
	public boolean isTranscoderStreamingDisabled(TranscoderStreamingType type) {
		return false;
	}

	@Override
	public String toString() {
		return "Device(" + this.getBodyId() + (this.isLocalMode() ? ", local)" : ")");
	}

	/** Start-over and catch-up of live showings come with streaming live channels over IP. */
	public boolean isSocuSupported() {
		return this.supportsIpLinearStreaming();
	}

	/** The internal rating (one per rating system) that applies on this device: the first the offer carries; null for none. */
	public com.torvatro.core.trio.InternalRating getInternalRating(haxe.root.Array ratings) {
		for (int i = 0; ratings != null && i < ratings.length; i++) {
			if (ratings.__get(i) instanceof com.torvatro.core.trio.InternalRating) {
				return (com.torvatro.core.trio.InternalRating) ratings.__get(i);
			}
		}
		return null;
	}

	/** The body's settings model (DeviceGlobalData's). */
	public SettingsModel getSettingsModel() {
		return this.getDeviceGlobalData().getSettingsModel();
	}
}
