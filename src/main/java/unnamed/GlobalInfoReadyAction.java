package unnamed;

import com.torvatro.uimodels.common.DeviceState;

import haxe.lang.Function;
import haxe.root.Type;

/**
 * The signed-in device's global info is ready: the device sign-in is done (DEVICE SIGNIN_DONE), its
 * retry counts start over, and the listeners hear of the success, on the LAN or through the
 * service. Later reports of the same device (refreshes) change nothing.
 */
public class GlobalInfoReadyAction extends Function {
	public DefaultSignInManager owner;

	public GlobalInfoReadyAction(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		SignInState state = this.owner.mSignInState;
		boolean signingIn = state == SignInState.RESIGN_IN || Type.enumEq(state, SignInState.DEVICE(DeviceState.SIGNIN))
				|| Type.enumEq(state, SignInState.DEVICE(DeviceState.COLLECT_INFO));
		if (!signingIn || this.owner.mDevice == null || this.owner.checkAndHandleCanceledSignIn()) {
			return null;
		}
		boolean localMode = this.owner.mDevice.isLocalMode();
		this.owner.mSignInState = SignInState.DEVICE(DeviceState.SIGNIN_DONE);
		this.owner.mDeviceBodyAuthenticateFailureRetryCount = 0;
		this.owner.mLocalModeRetriveDeviceListRetries = 0;
		this.owner.mSignInDiagnosticLogger.trackLoginDoneEvent(localMode);
		this.owner.notifySignInListeners(new SignInSuccessFunction(new NetworkUpEvent(this.owner.mDevice.getBodyId(), localMode), localMode,
				this.owner));
		return null;
	}
}
