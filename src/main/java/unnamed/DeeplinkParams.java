package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.platform.device.AppLaunchAdditionalParams;

import haxe.ds.EnumValueMap;

/**
 * The client state a provider's app is launched with. Netflix hears where the launch came from:
 * the app feature area as the source type, and the channel being watched as its payload.
 */
public class DeeplinkParams {
	public static EnumValueMap<AppLaunchAdditionalParams, String> getDeeplinkClientStateParams(Id partnerId, String appFeatureArea, String currentChannelNumber) {
		EnumValueMap<AppLaunchAdditionalParams, String> params = new EnumValueMap<AppLaunchAdditionalParams, String>();
		if (PartnerUtils.isNetflix(partnerId)) {
			if (!StringUtils.isEmpty(appFeatureArea)) {
				params.set(AppLaunchAdditionalParams.NETFLIX_SOURCE_TYPE, appFeatureArea);
			}
			if (!StringUtils.isEmpty(currentChannelNumber)) {
				params.set(AppLaunchAdditionalParams.NETFLIX_SOURCE_TYPE_PAYLOAD, currentChannelNumber);
			}
		}
		return params;
	}
}
