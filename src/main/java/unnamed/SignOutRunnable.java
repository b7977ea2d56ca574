package unnamed;

import haxe.lang.Function;

/**
 * Signs out: the sign-in stops (SIGNED_OUT), the context is shut down and the device forgotten.
 * A full sign-out also clears the saved credentials and the account's details; otherwise only the
 * domain token goes, so the next sign-in needs service login. The listeners then hear it is done.
 */
public class SignOutRunnable extends Function {
	public boolean fullSignOut;
	public DefaultSignInManager owner;

	public SignOutRunnable(boolean fullSignOut, DefaultSignInManager owner) {
		super(0, 0);
		this.fullSignOut = fullSignOut;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mSignInState = SignInState.SIGNED_OUT;
		this.owner.cleanSlsBodyCurrentEndpointBackOffModel();
		CancelDeviceSignInTask.stopDeviceQueries(this.owner);
		this.owner.shutdownContext();
		AppContext.getInstanceInternal().getDeviceManagerInternal().clearCurrentSelectionDeviceWithoutEvent();
		this.owner.updateDevice(null);
		if (this.fullSignOut) {
			this.owner.clearSavedCredential();
			this.owner.clearUserAccountInfo();
			this.owner.clearAccountParentalControlPref();
		} else {
			this.owner.clearDomainToken();
		}
		this.owner.fireSignOutDone();
		return null;
	}
}
