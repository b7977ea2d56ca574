/*
 * Binds a device and a reboot manager into a one-argument Haxe function that asks the manager to
 * reboot the device for a given streaming state.
 */
package unnamed;

public class RebootCallback extends haxe.lang.Function
{
	public    RebootCallback(unnamed.DeliveredResult device, unnamed.RebootManager rebootManager)
	{
		super(1, 0);
		this.device = device;
		this.rebootManager = rebootManager;
	}
	
	
	public   unnamed.DeliveredResult device;
	
	public   unnamed.RebootManager rebootManager;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numericArg, java.lang.Object dynamicArg)
	{
		java.lang.Object streamingState = dynamicArg;
		// Haxe passes a numeric argument through numericArg and marks dynamicArg as undefined, so
		// the number is boxed and used instead.
		if (( streamingState == haxe.lang.Runtime.undefined )) 
		{
			streamingState = numericArg;
		}
		
		return this.rebootManager.reboot(this.device, unnamed.StreamingStateUtil.streamingState(streamingState));
	}
	
	
}
