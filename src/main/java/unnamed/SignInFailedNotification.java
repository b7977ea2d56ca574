package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the sign-in failed, and why.
 */
public class SignInFailedNotification extends Function {
	public SignInError error;

	public SignInFailedNotification(SignInError error) {
		super(1, 0);
		this.error = error;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).signInFailed(this.error);
		return null;
	}
}
