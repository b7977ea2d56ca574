/*
 * Interface for querying what the connected device or account supports. Most members are boolean
 * feature and permission checks. The rest return identity values such as the body id, friendly
 * name and provisioned country code, the default first screen and per-item menu settings, and
 * image lookups bounded by the given sizes. It extends the Haxe object interface, so
 * implementations can live in Haxe-generated code.
 */
package unnamed;

import com.torvatro.uimodels.model.MindVersionType;
import com.torvatro.uimodels.model.UiMessageType;
import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

import haxe.lang.IHxObject;

public interface DeviceCapabilities extends IHxObject {
	int getMindVersion(MindVersionType forClass);
	boolean supportsRemoteTivoTvApp();
	String getDestinationHostBodyId();
	DebugApFlagsModelListener getDebugApFlagsModelListener();
	/**
	 * Tests a whole FeatureRequirement in one call rather than a single flag.
	 */
	boolean checkFeatureRequirements(FeatureRequirement forRequirements);
	boolean isFeedItemFindSupported();
	String getMsoVodButtonImageUrl(int maxHeight, int halfKbytes);
	boolean isLocalMindHostRemote();
	NavigationMenuItemType getDefaultFirstScreen();
	boolean shouldFallbackToDefaultChannelLineupInRequests();
	boolean supportsServingHlsAdaptiveBitrateControl();
	boolean supportsTranscoding();
	boolean shouldHideAdult();
	String getBodyId();
	boolean isSportsPassEnabled();
	boolean supportsToDoList();
	boolean showTabsInWatchOverlayDialog();
	boolean isOohStreamingEnabled();
	String getBodyProvisionedCountryCode();
	String getFriendlyName();
	boolean isCommandAndControlSupported();
	boolean isMrsCapable();
	boolean hasOnlyCloudMyShows();
	boolean canGetSuggestions();
	boolean shouldSupportStandaloneDiagnosticLogger();
	boolean supportsModifyingVideoProviderList();
	boolean supportsDeviceFilterInVodBrowse();
	String getAnalyticsMode();
	boolean hasCloudScheduler();
	boolean canCreateOnePass();
	boolean isTivoHH();
	/**
	 * Offset is returned as a double in milliseconds, not as a long.
	 */
	double getDvrTimeOffsetMilliseconds();
	/**
	 * Display-enabled and enabled are separate queries for the same menu item type.
	 */
	boolean isMenuItemDisplayEnabled(NavigationMenuItemType forItem);
	boolean supportsManualRecording();
	boolean canSupportMyShows();
	boolean supportsManagingOnePasses();
	boolean supportsReorderFavoriteApps();
	boolean isLocalMode();
	/**
	 * Branding image info is requested within a maximum width and height in one call.
	 */
	BrandingImageInfo getPrimaryBrandingImageInfo(int maxWidth, int maxHeight);
	boolean canRecord();
	boolean supportsIpLinearStreaming();
	boolean shouldUseMyShowsFolderDelete();
	UiMessageType getUiMessageType();
	boolean hasCloudMyShows();
	boolean hasFinishedGuidedSetup();
	boolean isMenuItemEnabled(NavigationMenuItemType forItem);
	boolean shouldAdjustStreamingResourcesOnConnection();
	boolean supportsRecordingHistory();
}
