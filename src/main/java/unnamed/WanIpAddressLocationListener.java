package unnamed;

import com.torvatro.uimodels.model.businessrules.WanIpLocation;
import com.torvatro.uimodels.model.businessrules.WanIpLocationGracePeriodState;

import haxe.lang.IHxObject;

/** Hears the heartbeat model's changes of the WAN address location and of the grace period. */
public interface WanIpAddressLocationListener extends IHxObject {
	void onLocationInfoChanged(WanIpLocation lastError, WanIpLocation outOfHomeLocation, WanIpLocation inHomeLocation);

	void onInHomeGracePeriodInfoChanged(WanIpLocationGracePeriodState state, WanIpLocation inHomeLocationInfo);
}
