package unnamed;

import haxe.lang.Function;

/**
 * Sets up a SAML context at the given server and port (the soft TSN's service location), so that
 * service login runs again there.
 */
public class CreateSamlContextTask extends Function {
	public String host;
	public int port;
	public DefaultSignInManager owner;

	public CreateSamlContextTask(String host, int port, DefaultSignInManager owner) {
		super(0, 0);
		this.host = host;
		this.port = port;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		ServerEndpoint at = new ServerAddress(this.host, this.port);
		ContextManager.getInstance().createSAMLContextWithConfig(this.owner, CreateContextForServiceInfoTask.configXml(this.owner, at));
		this.owner.addContextListener();
		this.owner.mLastSamlContextServiceInfo = at;
		this.owner.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
		return null;
	}
}
