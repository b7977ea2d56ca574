/*
 * Declares the registry interface through which callers reach shared models, partner data, base
 * URLs and listener lists. Getter and start/create methods come in pairs for many models, and
 * listeners are added, removed one at a time, or removed all at once. Because it extends
 * IHxObject, implementations also take part in Haxe dynamic field access. Only signatures are
 * declared here, so ordering rules and return values on missing data depend on the implementation.
 */
package unnamed;

public interface ModelRegistry extends haxe.lang.IHxObject
{
	
	/**
	 * Takes the target width and height in int units and an image type, and returns a URL string.
	 */
	java.lang.String getImageUrlFromPartnerInfoByImageType(int width, int height, com.torvatro.core.trio.ImageType imageType);
	
	
	void onDefaultHostAvailabilityChanged(com.torvatro.core.trio.MindAvailability availability);
	
	
	void startGlobalMonitoringQueries();
	
	
	/**
	 * The mind context parameter is untyped Object, so any value type can be passed.
	 */
	unnamed.LocalMindHostModel getLocalMindHostModel(java.lang.Object mindContext);
	
	
	com.torvatro.core.trio.Station getStation(com.torvatro.core.trio.Id stationId);
	
	
	void addGlobalInfoListener(unnamed.GlobalInfoListener listener);
	
	
	/**
	 * Pairs with removeDeviceAvailabliltyListener and removeAllDeviceAvailabilityListener, which
	 * share the same listener type.
	 */
	void addDeviceAvailabliltyListener(unnamed.DeviceAvailabilityListener listener);
	
	
	com.torvatro.core.trio.Id getPartnerIdForBrandingPartnerId(com.torvatro.core.trio.Id licensePartner);
	
	
	java.lang.String getAppDownLoadLocationByPartnerId(com.torvatro.core.trio.Id partnerId);
	
	
	void removeDeviceAvailabliltyListener(unnamed.DeviceAvailabilityListener listener);
	
	
	/**
	 * The boolean selects whether the id is treated as a license partner id.
	 */
	com.torvatro.core.trio.UiDestinationInstance getUiDestinationInstanceByPartnerId(com.torvatro.core.trio.Id partnerId, boolean isLicensePartner);
	
	
	unnamed.ProvisioningInfoModel getProvisioningInfoModel();
	
	
	unnamed.WakeOnLanModel getWakeOnLanModel();
	
	
	unnamed.ApplicationActivationModel getApplicationActivationModel();
	
	
	/**
	 * Unlike the getter, this variant takes a flag for preloading partner information.
	 */
	unnamed.ApplicationActivationModel startApplicationActivationModel(boolean preloadPartnerInfo);
	
	
	com.torvatro.core.trio.PartnerInfo getMsoPartnerInfo();
	
	
	unnamed.StationModel getStationModel();
	
	
	void collectGlobalInfoBy(boolean enable);
	
	
	/**
	 * Needs a feature availability model and an update message source, so those models have to be
	 * obtained first.
	 */
	unnamed.LocalMindHostModel startLocalMindHostModel(unnamed.FeatureAvailabilityModel featureAvailabilityModel, unnamed.UpdateMessageSource updateMessageSource);
	
	
	unnamed.HwCapsModel getHwCapsModel();
	
	
	/**
	 * The second argument is the value the caller supplies for the case where the feature
	 * attribute is absent.
	 */
	java.lang.String getFeatureAttributeValue(java.lang.String featureName, java.lang.String defaulValue);
	
	
	unnamed.ChannelModel getChannelModel();
	
	
	void removeAllGlobalInfoListener();
	
	
	java.lang.String getExternalBaseUrl();
	
	
	unnamed.FeatureAvailabilityModel getFeatureAvailabilityModel();
	
	
	unnamed.HwCapsModel startHardwareCapsModel();
	
	
	unnamed.FeatureProvider getSpigotModel();
	
	
	unnamed.FeatureProvider startSpigotModel();
	
	
	unnamed.UpdateMessageSource createUiCacheUpdateMessageModel();
	
	
	unnamed.CallbackPolicyManager getCallbackPolicyModel();
	
	
	/**
	 * Shares the reload flag with onBodyConfigReady, so both outcomes report whether a reload was
	 * involved.
	 */
	void onBodyConfigError(boolean reload);
	
	
	unnamed.BodyConfigModel getBodyConfigModel();
	
	
	/**
	 * Takes the local mind host model and the feature availability model, so both must exist
	 * before this call.
	 */
	unnamed.RecordingSettings startGlobalRecordingSettingsModel(unnamed.LocalMindHostModel localMindHostModel, unnamed.FeatureAvailabilityModel featureAvailabilityModel);
	
	
	java.lang.String getInternalBaseUrl();
	
	
	unnamed.RecordingSettings getGlobalRecordingSettingsModel();
	
	
	unnamed.ParentalControlSettingsModel getParentalControlSettingsModel();
	
	
	/**
	 * Receives two bindings typed as Object, one for parental controls and one for the pin code.
	 */
	void createParentalControlSettingsModel(unnamed.Bindable<java.lang.Object> parentalcontrolsbinding, unnamed.Bindable<java.lang.Object> pincodebinding);
	
	
	void clearParentalControlModel();
	
	
	java.lang.String getImageBaseUrl();
	
	
	void collectBodyConfig(java.lang.Object device);
	
	
	unnamed.RefreshableSource createLocalDmsModel();
	
	
	unnamed.FeatureAvailabilityModel createFeatureAvailabilityModel();
	
	
	void removeAllDeviceAvailabilityListener();
	
	
	unnamed.VideoPartnersModel startVideoPartnersModel(unnamed.UpdateMessageSource updateMessageSource);
	
	
	java.lang.String getExternalVodBaseUrl();
	
	
	unnamed.PartnerInfoModel getPartnerInfo(com.torvatro.core.trio.Id id, java.lang.Object license);
	
	
	java.lang.String getInternalVodBaseUrl();
	
	
	unnamed.HomeScreenFeatures getCapabilityModel();
	
	
	unnamed.HomeScreenFeatures startCapabilityModel();
	
	
	unnamed.UpdateMessageSource getUiCacheUpdateMessageModel();
	
	
	unnamed.DirectTuneOfferModel getDirectTuneModel();
	
	
	unnamed.FeatureStatusModel getFeatureStatusModel();
	
	
	java.lang.String getMsoPartnerInfoId();
	
	
	void startGlobalRemoteMonitoringQueries();
	
	
	/**
	 * Takes a streaming device type, unlike startVideoPartnersModel, which takes an update message
	 * source.
	 */
	unnamed.VideoPartnersModel startDeviceVideoPartnersModel(com.torvatro.core.trio.StreamingDeviceType streamingDeviceType);
	
	
	unnamed.VideoProfileModel getVideoProfileModel();
	
	
	unnamed.GlobalMonitoringQueryModel getGlobalMonitoringQueryModel();
	
	
	java.lang.String getChannelLogoBaseUrl();
	
	
	unnamed.VideoPartnersModel getDeviceVideoPartnersModel();
	
	
	void clearGlobalInfoModels();
	
	
	unnamed.AdManager getAdManager();
	
	
	void onBodyConfigReady(boolean reload);
	
	
	java.lang.String getPlayerLocationUriForLinearClientPartnerId(com.torvatro.core.trio.Id partnerId);
	
	
	void removeGlobalInfoListener(unnamed.GlobalInfoListener listener);
	
	
	haxe.root.Array<com.torvatro.core.trio.Id> getPartnerIds();
	
	
	unnamed.SettingsModel getSettingsModel();
	
	
	unnamed.VideoPartnersModel getVideoPartnersModel();
	
	
	unnamed.VodBrowseModel getVodBrowseModel();
	
	
	unnamed.VoiceGaCloud2CloudConfigModel getVoiceGoogleAssistantCloud2CloudConfigModel();
	
	
	unnamed.UiVideoPartnersModel createUiVideoPartnersModel();
	
	
	void startVideoProfileModel();
	
	
	void onGlobaDeviceDataSequencerDone();
	
	
	unnamed.RecordingSettingsModel getRecordingSettingsModel();
	
	
	/**
	 * The preload flag is passed along with the launch point type when the URI is resolved.
	 */
	java.lang.String getAppLaunchPointUri(com.torvatro.shared.util.AppLaunchPointType type, boolean preload);
	
	
}
