package unnamed;

import com.torvatro.uimodels.common.DeviceState;

import haxe.lang.Function;

/**
 * Signs in to the device again (a reconnection, or a retry): a quick re-sign-in (RESIGN_IN) and a
 * reconnection (RECONNECTING, which onContextSetupSuccess finishes) keep their state, any other
 * becomes DEVICE SIGNIN.
 */
public class ResignInTask extends Function {
	public Device device;
	public DefaultSignInManager owner;

	public ResignInTask(Device device, DefaultSignInManager owner) {
		super(0, 0);
		this.device = device;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.updateDevice(this.device);
		if (this.owner.mSignInState != SignInState.RESIGN_IN && this.owner.mSignInState != SignInState.RECONNECTING) {
			this.owner.mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
		}
		DeviceSignInTask.signIn(this.owner, this.device);
		return null;
	}
}
