package unnamed;

import haxe.lang.Function;

/**
 * A query of the current context timed out: with no network, that is a lost connection (handler);
 * otherwise the model checks the mind with a quick query.
 */
public class ContextTimeoutHandler extends Function {
	public Function handler;
	public FeatureAvailabilityModelImpl owner;

	public ContextTimeoutHandler(Function handler, FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.handler = handler;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (owner.mIsDestroyed) {
			return null;
		}
		if (!owner.getConnectionManager().checkConnection()) {
			handler.__hx_invoke0_o();
		} else {
			owner.onContextTimeOut();
		}
		return null;
	}
}
