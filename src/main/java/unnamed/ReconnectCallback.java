package unnamed;

import haxe.lang.Function;

/**
 * The service asked for a reconnection during the service or SAML sign-in: the interrupted step
 * is run again.
 */
public class ReconnectCallback extends Function {
	public DefaultSignInManager owner;

	public ReconnectCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.reconnecting();
		return null;
	}
}
