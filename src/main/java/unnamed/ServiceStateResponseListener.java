/*
 * A callback with no arguments that hands the startup service state query's response to the
 * model's onReceivedServiceStateEvent.
 */
package unnamed;

import haxe.lang.Function;

public class ServiceStateResponseListener extends Function {
	public StartupServiceStateModelImpl target;
	
	public ServiceStateResponseListener(StartupServiceStateModelImpl target) {
		super(0, 0);
		this.target = target;
	}
	
	@Override
	public Object __hx_invoke0_o() {
		this.target.onReceivedServiceStateEvent(this.target.mServiceStateQuery.get_response());
		return null;
	}
	
}
