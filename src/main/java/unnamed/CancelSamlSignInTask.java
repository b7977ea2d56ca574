package unnamed;

import haxe.lang.Function;

/**
 * The user left the SAML sign-in (the IdP's page): its queries stop, and a SAML sign-in under way
 * ends as cancelled, which the listeners hear.
 */
public class CancelSamlSignInTask extends Function {
	public DefaultSignInManager owner;

	public CancelSamlSignInTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mAuthenticationConfigurationQuery != null) {
			this.owner.mAuthenticationConfigurationQuery.destroy();
			this.owner.mAuthenticationConfigurationQuery = null;
		}
		if (this.owner.mServiceLoginQuery != null) {
			this.owner.mServiceLoginQuery.destroy();
			this.owner.mServiceLoginQuery = null;
		}
		if (this.owner.isInSamlState()) {
			this.owner.mSignInState = SignInState.CANCELLING;
			this.owner.checkAndHandleCanceledSignIn();
		}
		return null;
	}
}
