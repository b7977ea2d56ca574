package unnamed;

import haxe.lang.Function;

/**
 * Sends the BodyAuthenticate of the sign-in under way again, to the same server as the current
 * context: the device's request during a device sign-in, the account's otherwise.
 */
public class AuthenticateWithSameServiceInfoTask extends Function {
	public DefaultSignInManager owner;

	public AuthenticateWithSameServiceInfoTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		ServiceContext context = this.owner.getContextFromManager();
		ServerEndpoint at = context != null ? this.owner.getServiceInfoFromContext() : this.owner.getDefaultServiceInfo();
		boolean device = this.owner.mDevice != null && (this.owner.isInDeviceSignInState() || this.owner.mSignInState == SignInState.RESIGN_IN);
		ContextManager.getInstance().createDefaultMmaContext(this.owner, CreateContextForServiceInfoTask.configXml(this.owner, at),
				device ? this.owner.getSignInWithDeviceRequest() : this.owner.getSignInServerRequest(),
				device && this.owner.mDevice.isLocalMode() ? this.owner.getLocalmindAuthenticationVersion()
						: this.owner.getMiddlemindAuthenticationVersion(), null, null, null);
		this.owner.addContextListener();
		this.owner.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
		return null;
	}
}
