package unnamed;

import haxe.lang.Function;

/**
 * Stops a device sign-in under way: its feature and certificate queries and its LAN retry. With
 * cleanupDeviceState the device is also forgotten (no current device, none selected).
 */
public class CancelDeviceSignInTask extends Function {
	public boolean cleanupDeviceState;
	public DefaultSignInManager owner;

	public CancelDeviceSignInTask(boolean cleanupDeviceState, DefaultSignInManager owner) {
		super(0, 0);
		this.cleanupDeviceState = cleanupDeviceState;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		stopDeviceQueries(this.owner);
		if (this.cleanupDeviceState) {
			AppContext.getInstanceInternal().getDeviceManagerInternal().clearCurrentSelectionDeviceWithoutEvent();
			this.owner.updateDevice(null);
		}
		return null;
	}

	/** Stops the device sign-in's pending queries and its LAN retry timer. */
	public static void stopDeviceQueries(DefaultSignInManager owner) {
		if (owner.mMultiFeatureSearchQuery != null) {
			owner.mMultiFeatureSearchQuery.destroy();
			owner.mMultiFeatureSearchQuery = null;
		}
		if (owner.mSoftClientCertGetQuery != null) {
			owner.mSoftClientCertGetQuery.destroy();
			owner.mSoftClientCertGetQuery = null;
		}
		if (owner.mLocalModeRetriveDeviceListRetryTimer != null) {
			TimerManager.get().destroyTimer(owner.mLocalModeRetriveDeviceListRetryTimer);
			owner.mLocalModeRetriveDeviceListRetryTimer = null;
		}
		owner.mLocalModeRetriveDeviceListRetries = 0;
	}
}
