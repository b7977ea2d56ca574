/*
 * A no-argument callback that passes the current response of the target's networked resource state
 * query to the target's network resource event handler.
 */
package unnamed;

import haxe.lang.Function;

public class CloudMindResponseListener extends Function {
	public StartupServiceStateModelImpl target;
	
	public CloudMindResponseListener(StartupServiceStateModelImpl target) {
		super(0, 0);
		this.target = target;
	}
	
	@Override
	public Object __hx_invoke0_o() {
		this.target.onReceivedNetworkResourceEvent(this.target.mNetworkedResourceStateQuery.get_response());
		return null;
	}
	
}
