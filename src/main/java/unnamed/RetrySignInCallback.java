package unnamed;

import haxe.lang.Function;

/**
 * The device asked for a reconnection during the device sign-in: the device sign-in is run again
 * (the sign-in starts over when there is no device).
 */
public class RetrySignInCallback extends Function {
	public DefaultSignInManager owner;

	public RetrySignInCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mDevice != null) {
			this.owner.resignInWithDevice(this.owner.mDevice);
		} else {
			this.owner.reconnecting();
		}
		return null;
	}
}
