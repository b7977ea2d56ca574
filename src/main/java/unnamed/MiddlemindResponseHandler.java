/*
 * Runs when the outage check is answered: the outage query is destroyed first, then
 * ConnectedHandler runs only if the owner had marked the service connection lost.
 */
package unnamed;

import haxe.lang.Function;

/** The outage check was answered: the mind is reachable. */
public class MiddlemindResponseHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public MiddlemindResponseHandler(FeatureAvailabilityModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		owner.destroyMiddleMindOutageDetectionQuery();
		if (owner.mServiceConnectionLost) {
			new ConnectedHandler(owner).__hx_invoke0_o();
		}
		return null;
	}
}
