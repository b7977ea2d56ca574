package unnamed;

import haxe.lang.Function;

/**
 * Puts the sign-in in the DISCONNECTED state, remembering the state it was in, unless it is there
 * already; exitFromDisconnectedStateIfNeeded goes back to that state.
 */
public class EnterDisconnectedStateTask extends Function {
	public DefaultSignInManager owner;

	public EnterDisconnectedStateTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mSignInState.index != 5) {
			this.owner.mSignInState = SignInState.DISCONNECTED(this.owner.mSignInState);
		}
		return null;
	}
}
