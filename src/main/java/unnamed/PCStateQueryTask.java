/*
 * Zero-argument Haxe function that starts a parental-controls state query for its owner: it builds
 * a question-answer query from the PIN request, stores it on the owner, wires success and error
 * signals to the owner's handlers, then starts it.
 */
package unnamed;

import com.torvatro.core.trio.CheckParentalControlsPinRequest;

import haxe.lang.Closure;
import haxe.lang.Function;

public  class PCStateQueryTask extends Function
{
	public  PCStateQueryTask(CheckParentalControlsPinRequest request, DeviceParentalControlSharedPreferenceValue owner)
	{
		super(0, 0);
		this.request = request;
		this.owner = owner;
	}
	
	
	public  CheckParentalControlsPinRequest request;
	
	public  DeviceParentalControlSharedPreferenceValue owner;
	
	@Override
	public  Object __hx_invoke0_o()
	{
		owner.mPCStateQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "DeviceParentalControlSharedPreferenceValue", null, null);
		// Handlers are bound by method name, so renaming either owner method breaks this without a
		// compile error.
		owner.mPCStateQuery.get_responseSignal().add(new Closure(owner, "onParentalControlsStateSuccessResponse"));
		
		owner.mPCStateQuery.get_errorSignal().add(new Closure(owner, "onParentalControlsStateErrorResponse"));
		
		owner.mPCStateQuery.start(null, null);
		return null;
	}
	
	
}
