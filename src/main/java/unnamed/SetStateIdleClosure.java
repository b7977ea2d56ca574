/*
 * A one-argument callback that sets its RebootManager's state to TranscoderSetupState.IDLE when
 * invoked. The argument is read as a DeliveredResult, taken from the double slot when the object
 * slot is undefined, and the state change does not depend on it.
 */
package unnamed;

import com.torvatro.uimodels.stream.setup.TranscoderSetupState;

import haxe.lang.Function;

public class SetStateIdleClosure extends Function
{
	public SetStateIdleClosure(RebootManager model) 
	{
		super(1, 0);
		this.model = model;
	}
	
	
 public RebootManager model;

	@Override
	public java.lang.Object __hx_invoke1_o(double floatValue, java.lang.Object undetermined)
	{
		DeliveredResult k;
		if (( undetermined == haxe.lang.Runtime.undefined )) 
		{
			java.lang.Double boxed = java.lang.Double.valueOf(floatValue);
			k = ((DeliveredResult) (( (boxed == null) ? null : ((DeliveredResult) (java.lang.Object) boxed) )) );
		}
		else 
		{
			k = ((DeliveredResult) (undetermined) );
		}
		this.model.set_state(TranscoderSetupState.IDLE);
		return null;
	}
}
