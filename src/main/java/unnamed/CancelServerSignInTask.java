package unnamed;

import haxe.lang.Function;

/**
 * Drops a sign-in to the service under way (its context and the device manager's pending
 * devices), so that it can be started again.
 */
public class CancelServerSignInTask extends Function {
	public DefaultSignInManager owner;

	public CancelServerSignInTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.isInServerState()) {
			DeviceManager deviceManager = AppContext.getInstanceInternal().getDeviceManagerInternal();
			deviceManager.removeListener(this.owner);
			deviceManager.removeServiceInfoContextHelper();
			this.owner.shutdownContext();
		}
		return null;
	}
}
