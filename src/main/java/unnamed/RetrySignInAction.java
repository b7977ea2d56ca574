package unnamed;

import haxe.lang.Function;

/**
 * The account's devices did not include the body of the soft TSN: service login runs once more
 * (without the domain token), which gives the account's current body.
 */
public class RetrySignInAction extends Function {
	public DefaultSignInManager owner;

	public RetrySignInAction(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mShouldRetryOnNoSoftTsnFound = false;
		this.owner.clearDomainToken();
		this.owner.samlTokenLogin();
		return null;
	}
}
