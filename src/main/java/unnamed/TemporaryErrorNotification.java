package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener of an error that a retry under way may clear.
 */
public class TemporaryErrorNotification extends Function {
	public SignInError error;

	public TemporaryErrorNotification(SignInError error) {
		super(1, 0);
		this.error = error;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onTemporaryError(this.error);
		return null;
	}
}
