/*
 * A one-argument callback for a provisioning info response. It reads its argument as a ModelError
 * and detaches its listener from the ProvisioningInfoModel. Then it hands the error to the parser
 * when built for the error case, or tells the parser that PROVISIONING_INFO_MODEL was parsed
 * otherwise.
 */
package unnamed;

import haxe.lang.Function;

public class ProvisioningResponseClosure extends Function
{
	public ProvisioningResponseClosure(ProvisioningInfoModel dispatcher, Listener listener, boolean isError, DeviceGlobalData parser) 
	{
		super(1, 0);
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.isError = isError;
		this.parser = parser;
	}
	
	
 public boolean isError;
public DeviceGlobalData parser;
public ProvisioningInfoModel dispatcher;
public Listener listener;

	@Override
	public java.lang.Object __hx_invoke1_o(double floatValue, java.lang.Object undetermined)
	{
		ModelError error;
		// When the object slot is undefined, the value came in the double slot and is boxed before
		// the cast.
		if (( undetermined == haxe.lang.Runtime.undefined )) 
		{
			java.lang.Double boxed = java.lang.Double.valueOf(floatValue);
			error = ((ModelError) (( (boxed == null) ? null : ((ModelError) (java.lang.Object) boxed) )) );
		}
		else 
		{
			error = ((ModelError) (undetermined) );
		}
		// The listener is removed before either outcome is handled, so it is detached even if the
		// parser call throws.
		this.dispatcher.removeListener(this.listener);
		if (this.isError)
		{
			this.parser.postParseExtraInfoResponseError(error);
		}
		else 
		{
			this.parser.postParseResponse("PROVISIONING_INFO_MODEL");
		}
		return null;
	}
}
