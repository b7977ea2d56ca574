package unnamed;

import com.torvatro.uimodels.common.SamlState;

import haxe.lang.Function;

/**
 * Logs in with the saved SAML token: service login (SAML WEBVIEW_LOGIN_DONE) on the current
 * context, or, without one, once a SAML context is set up (onContextSetupSuccess comes back here).
 */
public class LoginWithSavedSamlTokenAction extends Function {
	public DefaultSignInManager owner;

	public LoginWithSavedSamlTokenAction(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mSignInState = SignInState.SAML(SamlState.WEBVIEW_LOGIN_DONE);
		this.owner.mSamlLoginWith = DefaultSignInManager.SAML_LOGIN_WITH_SAVED_SAML_TOKEN;
		ServiceContext context = this.owner.getContextFromManager();
		if (context == null || context.isDestroyed()) {
			ContextManager.getInstance().createSAMLContextWithConfig(this.owner, this.owner.getDefaultConfigXml());
			this.owner.addContextListener();
			this.owner.mLastSamlContextServiceInfo = this.owner.getDefaultServiceInfo();
			return null;
		}
		this.owner.startServiceLogin();
		return null;
	}
}
