package unnamed;

import com.torvatro.uimodels.common.ServerState;

import haxe.lang.Function;

/**
 * Signs in to the service with a domain token (from service login, or saved): SERVER SIGNIN,
 * then the account's BodyAuthenticate; its answer builds the account's devices.
 */
public class DomainTokenSignInTask extends Function {
	public String domainToken;
	public DefaultSignInManager owner;

	public DomainTokenSignInTask(String domainToken, DefaultSignInManager owner) {
		super(0, 0);
		this.domainToken = domainToken;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mDomainToken = this.domainToken;
		this.owner.mSignInState = SignInState.SERVER(ServerState.SIGNIN);
		this.owner.mLastSignInAsLocal = false;
		this.owner.mLoginTime = TimeUtil.getUTCTimeAsLong();
		if (this.owner.setMmaContextSslCert(CertificateConstants.MMA_CERT)) {
			ContextManager.getInstance().createDefaultMmaContext(this.owner, this.owner.getDefaultConfigXml(), this.owner.getSignInServerRequest(),
					this.owner.getMiddlemindAuthenticationVersion(), null, null, null);
			this.owner.addContextListener();
			this.owner.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
		}
		return null;
	}
}
