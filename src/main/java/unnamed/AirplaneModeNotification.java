package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that airplane mode is on, so nothing can be reached. One instance serves every notification.
 */
public class AirplaneModeNotification extends Function {
	public static AirplaneModeNotification INSTANCE;

	public AirplaneModeNotification() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onAirplaneMode();
		return null;
	}
}
