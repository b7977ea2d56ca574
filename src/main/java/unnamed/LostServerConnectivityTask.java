package unnamed;

import com.torvatro.uimodels.common.DeviceState;

import haxe.lang.Function;
import haxe.root.Type;

/**
 * The service stopped answering: a signed-in device is signed in to again (a sign-in under way
 * runs its step again), and a screen waiting on sign-in hears it is under way.
 */
public class LostServerConnectivityTask extends Function {
	public DefaultSignInManager owner;

	public LostServerConnectivityTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mSignInState.index == 5 || this.owner.mSignInState == SignInState.SIGNED_OUT
				|| this.owner.mSignInState == SignInState.IDLE) {
			return null;
		}
		if (Type.enumEq(this.owner.mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE))) {
			this.owner.mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
		}
		this.owner.reconnecting();
		if (this.owner.hasUiSignInListenerAttached()) {
			this.owner.notifySignInInProgress();
		}
		return null;
	}
}
