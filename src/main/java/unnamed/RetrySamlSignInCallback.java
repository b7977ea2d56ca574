package unnamed;

import haxe.lang.Function;

/**
 * The one retry after refused credentials: a refused SAML token asks the IdP for a new one; a
 * refused domain token is dropped and service login runs again with the SAML token.
 */
public class RetrySamlSignInCallback extends Function {
	public DefaultSignInManager owner;

	public RetrySamlSignInCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mShouldRetryOnCreditialFailed = false;
		if (this.owner.isInSamlState()) {
			this.owner.requestNewSamlToken();
		} else {
			this.owner.clearDomainToken();
			this.owner.samlTokenLogin();
		}
		return null;
	}
}
