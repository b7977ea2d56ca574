package unnamed;

import haxe.lang.Function;

/**
 * The outage check failed. A mind request timeout means the service is unreachable (a lost
 * connection); any other error came from a mind that answered.
 */
public class MiddlemindErrorHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public MiddlemindErrorHandler(FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		boolean timedOut = owner.isTimeoutError();
		owner.destroyMiddleMindOutageDetectionQuery();
		if (timedOut) {
			new LostConnectionHandler(owner).__hx_invoke0_o();
		} else if (owner.mServiceConnectionLost) {
			new ConnectedHandler(owner).__hx_invoke0_o();
		}
		return null;
	}
}
