package unnamed;

import haxe.lang.Function;

/**
 * Tells a sign-in listener that the SAML sign-in has started. One instance serves every notification.
 */
public class SamlSignInStartNotification extends Function {
	public static SamlSignInStartNotification instance;

	public SamlSignInStartNotification() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((SignInListener) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg)).onSamlSignInStarted();
		return null;
	}
}
