package unnamed;

import haxe.lang.Function;

/**
 * Tells the sign-in listeners, a moment later, that the network is lost.
 */
public class LostNetworkNotifyCallback extends Function {
	public DefaultSignInManager owner;

	public LostNetworkNotifyCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.fireLostNetwork();
		return null;
	}
}
