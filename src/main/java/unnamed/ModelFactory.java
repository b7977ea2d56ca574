/*
 * Declares a single factory for the app's UI models, from the channel filter, guide and navigation
 * models to settings, disk meter and side-loading. Some create methods take their inputs, such as
 * a config with a listener, an info request or a guide filter type. Extending IHxObject lets
 * implementations be reached through the Haxe runtime.
 */
package unnamed;

import com.torvatro.uimodels.model.guide.GuideChannelFilterType;
import com.torvatro.uimodels.model.mobile.runtimevalues.MobilePlatform;
import com.torvatro.uimodels.model.mobile.runtimevalues.PartnerBuild;

import haxe.lang.IHxObject;

public interface ModelFactory extends IHxObject
{

	ChannelFilterModel createChannelFilterModel();

	HydraWhatToWatchModel createHydraWhatToWatchModel(WhatToWatchConfig whatToWatchConfig, WhatToWatchListener mHydraListener);

	HydraWtwFeedSettingsModel createHydraWTWFeedSettingsModel(String feedName, String feedId);

	InfoModel createInfoModel(InfoRequest appRequest);

	ManageModel createManageModel();

	MobileGuideModel createMobileGuideModel(GuideChannelFilterType filterType);

	NavigationViewModel createNavigationViewModel();

	ImpulsePpvInfoModelInterface createWakeOnLanModelForLastSelectedDevice();

	MobileDeviceDiskMeterModel getMobileDeviceDiskMeterModel();

	/**
	 * Given the partner build, platform and any existing values to produce the runtime values.
	 */
	MobileRuntimeValues getMobileRuntimeValues(PartnerBuild partnerBuild, MobilePlatform androidMediaStreamer, MobileRuntimeValues existingValues);

	SettingsModel getSettingsModel();

	SideLoadingManager getSideLoadingManager();

	ImpulsePpvInfoModelInterface getWakeOnLanModel();
}
