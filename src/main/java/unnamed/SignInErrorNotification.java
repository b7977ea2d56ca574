package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener of an error after sign-in (the device became unreachable).
 */
public class SignInErrorNotification extends Function {
	public SignInError error;

	public SignInErrorNotification(SignInError error) {
		super(1, 0);
		this.error = error;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onSignInError(this.error);
		return null;
	}
}
