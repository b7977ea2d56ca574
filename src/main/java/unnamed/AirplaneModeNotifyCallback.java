package unnamed;

import haxe.lang.Function;

/**
 * Tells the sign-in listeners, a moment later, that airplane mode is on.
 */
public class AirplaneModeNotifyCallback extends Function {
	public DefaultSignInManager owner;

	public AirplaneModeNotifyCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.fireAirplaneMode();
		return null;
	}
}
