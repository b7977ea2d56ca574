/*
 * Contract for the model holding the service's base URLs for channel logos, images and internal
 * and external content. Callers start it, follow changes through ModelListener3 and destroy it.
 */
package unnamed;

import haxe.lang.IHxObject;

/**
 * The service's global data for the app: its base URLs.
 */
public interface AppGlobalDataModel extends IHxObject {
	void start();

	void destroy();

	void resetState();

	void addListener(ModelListener3 listener);

	void removeListener(ModelListener3 listener);

	String getChannelLogoBaseUrl();

	String getExternalBaseUrl();

	String getExternalVodBaseUrl();

	String getImageBaseUrl();

	String getInternalBaseUrl();

	String getInternalVodBaseUrl();

	void onBodyConfig(BodyConfigModel model);

	void onFeatureAvailabilityUpdated(FeatureAvailability featureAvailability);
}
