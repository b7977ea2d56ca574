package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the network connection is lost. One instance serves every notification.
 */
public class LostNetworkNotification extends Function {
	public static LostNetworkNotification INSTANCE;

	public LostNetworkNotification() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onLostNetwork();
		return null;
	}
}
