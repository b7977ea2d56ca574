package unnamed;

import haxe.lang.Function;

/**
 * The device on the LAN could not be reached: after the delay, the device sign-in is tried again,
 * counting the retry.
 */
public class DelayedLocalModeRetrieveCallback extends Function {
	public DefaultSignInManager owner;

	public DelayedLocalModeRetrieveCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mLocalModeRetriveDeviceListRetryTimer = null;
		this.owner.mLocalModeRetriveDeviceListRetries++;
		if (this.owner.mDevice != null) {
			this.owner.resignInWithDevice(this.owner.mDevice);
		}
		return null;
	}
}
