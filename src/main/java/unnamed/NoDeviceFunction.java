package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the account has no device to sign in to. One instance serves every notification.
 */
public class NoDeviceFunction extends Function {
	public static NoDeviceFunction INSTANCE;

	public NoDeviceFunction() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onNoDevice();
		return null;
	}
}
