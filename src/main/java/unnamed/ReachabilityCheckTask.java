package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Starts a scan that watches for the account's DVRs that are not reachable on the LAN now: when one
 * is found (BonjourDeviceFoundClosure), it is marked reachable and a network change is fired, once
 * per check.
 */
public class ReachabilityCheckTask extends Function {
	public NetworkScanManagerMobileImpl manager;

	public ReachabilityCheckTask(NetworkScanManagerMobileImpl manager) {
		super(0, 0);
		this.manager = manager;
	}

	@Override
	public Object __hx_invoke0_o() {
		Array<Device> devices = AppContext.getInstanceInternal().getDeviceManagerInternal().mDevices;
		Array<Device> away = new Array<Device>();
		for (int i = 0; i < devices.length; i++) {
			Device device = devices.__get(i);
			if (!device.isLocalMode() && !device.supportsTranscoding()) {
				away.push(device);
				this.manager.mDvrReachability.set(device.getBodyId(), false);
			}
		}
		this.manager.mDvrArray = away;
		this.manager.mReachabilityCheck = true;
		this.manager.hasNetworkChangedBeenTriggered = false;
		DeviceScanTask.scan(this.manager, null);
		return null;
	}
}
