package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that a sign-in (or reconnection) is under way. One instance serves every notification.
 */
public class SignInInProgressNotification extends Function {
	public static SignInInProgressNotification instance;

	public SignInInProgressNotification() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onSignInInProgress();
		return null;
	}
}
