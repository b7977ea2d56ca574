package unnamed;

import haxe.lang.Function;

/**
 * The one retry after the device refused the domain token: it is dropped and service login runs
 * again with the SAML token, for a new one.
 */
public class RetryDomainTokenSignInCallback extends Function {
	public DefaultSignInManager owner;

	public RetryDomainTokenSignInCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mShouldRetryOnCreditialFailed = false;
		this.owner.clearDomainToken();
		this.owner.samlTokenLogin();
		return null;
	}
}
