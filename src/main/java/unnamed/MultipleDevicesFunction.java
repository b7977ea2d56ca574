package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the account has several devices and none was selected before, so the user picks one. One instance serves every notification.
 */
public class MultipleDevicesFunction extends Function {
	public static MultipleDevicesFunction INSTANCE;

	public MultipleDevicesFunction() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onMultipleDevices();
		return null;
	}
}
