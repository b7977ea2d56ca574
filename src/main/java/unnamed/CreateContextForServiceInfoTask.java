package unnamed;

import haxe.lang.Function;

/**
 * While the account's devices are built (SERVER COLLECT_DEVICE_INFO), signs in again with the
 * account request at the devices' service location; the device manager builds them once that
 * context answers (onContextSetupSuccess) or fails (onContextError).
 */
public class CreateContextForServiceInfoTask extends Function {
	public ServerEndpoint serviceInfo;
	public DefaultSignInManager owner;

	public CreateContextForServiceInfoTask(ServerEndpoint serviceInfo, DefaultSignInManager owner) {
		super(0, 0);
		this.serviceInfo = serviceInfo;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (!this.owner.setMmaContextSslCert(CertificateConstants.MMA_CERT)) {
			return null;
		}
		ContextManager.getInstance().createDefaultMmaContext(this.owner, configXml(this.owner, this.serviceInfo),
				this.owner.getSignInServerRequest(), this.owner.getMiddlemindAuthenticationVersion(), null, null, null);
		this.owner.addContextListener();
		this.owner.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
		return null;
	}

	/** The config of the last selected remote mind, moved to the given server and port. */
	public static String configXml(DefaultSignInManager owner, ServerEndpoint at) {
		RemoteMindEnvironment base = owner.getLastSelectedRemoteMind();
		RemoteMindEnvironment env = new RemoteMindEnvironment(base.getId(), at.getServer(), at.getPort(), null);
		env.mMindVersion = base.mMindVersion;
		env.mServiceVersion = base.mServiceVersion;
		return env.getConfig();
	}
}
