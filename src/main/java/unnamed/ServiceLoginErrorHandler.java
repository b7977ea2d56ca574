package unnamed;

import haxe.lang.Function;

/**
 * Hands a failed service login (its TrioError) to the sign-in manager.
 */
public class ServiceLoginErrorHandler extends Function {
	public DefaultSignInManager owner;

	public ServiceLoginErrorHandler(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.parseServiceLoginResponse(this.owner.mServiceLoginQuery.get_response());
		return null;
	}
}
