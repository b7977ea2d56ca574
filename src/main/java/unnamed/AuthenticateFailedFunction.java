package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the account's BodyAuthenticate got no answer. One instance serves every notification.
 */
public class AuthenticateFailedFunction extends Function {
	public static AuthenticateFailedFunction INSTANCE;

	public AuthenticateFailedFunction() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onAuthenticateFailed();
		return null;
	}
}
