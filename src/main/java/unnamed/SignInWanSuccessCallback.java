package unnamed;

import haxe.lang.Function;

/**
 * Told that the device was signed in through the service. The device may have changed, so the settings logger
 * drops its callback policy model and collects the settings again.
 */
public class SignInWanSuccessCallback extends Function {
	public DeviceSettingsAnalyticsLogger owner;

	public SignInWanSuccessCallback(DeviceSettingsAnalyticsLogger owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object signInInfo) {
		this.owner.clearCallbackPolicyModel();
		this.owner.startSettingsLogging();
		return null;
	}
}
