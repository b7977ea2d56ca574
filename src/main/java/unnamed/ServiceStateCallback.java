/*
 * A no-argument function that, when called, takes the response from the owner's service state
 * query and passes it to the owner's onReceivedServiceStateEvent.
 */
package unnamed;

import haxe.lang.Function;

public class ServiceStateCallback extends Function
{
    public ServiceStateCallback(FeatureAvailabilityModelImpl gowner)
    {
        super(0, 0);this.owner = gowner;
    }
	
    @Override
    public Object __hx_invoke0_o()
    {
		owner.onReceivedServiceStateEvent(owner.mServiceStateQuery.get_response());
		return null;
    }
	
	public FeatureAvailabilityModelImpl owner;
}
