/*
 * A zero-argument Haxe function object that hands the target's current networked-resource query
 * response to the target's event handler.
 */
package unnamed;

import haxe.lang.Function;

public class NetworkResourceRefreshFunction extends Function {
	public StartupServiceStateModelImpl target;
	
	public NetworkResourceRefreshFunction(StartupServiceStateModelImpl target) {
		super(0, 0);
		this.target = target;
	}
	
	@Override
	public Object __hx_invoke0_o() {
		this.target.onReceivedNetworkResourceEvent(this.target.mLmNetworkedResourceStateQuery.get_response());
		return null;
	}
	
}
