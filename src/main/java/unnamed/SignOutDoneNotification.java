package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the sign-out is done. One instance serves every notification.
 */
public class SignOutDoneNotification extends Function {
	public static SignOutDoneNotification INSTANCE;

	public SignOutDoneNotification() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).signOutDone();
		return null;
	}
}
