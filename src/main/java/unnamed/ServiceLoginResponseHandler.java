package unnamed;

import haxe.lang.Function;

/**
 * Hands the service login answer (a PartnerBodyInfo) to the sign-in manager.
 */
public class ServiceLoginResponseHandler extends Function {
	public DefaultSignInManager owner;

	public ServiceLoginResponseHandler(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.parseServiceLoginResponse(this.owner.mServiceLoginQuery.get_response());
		return null;
	}
}
