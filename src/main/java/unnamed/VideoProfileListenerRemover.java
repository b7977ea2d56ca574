/*
 * One-argument Haxe function that finishes extra-info parsing on its owner and then detaches and
 * clears the owner's video profile listener.
 */
package unnamed;

public class VideoProfileListenerRemover extends haxe.lang.Function
{
	public    VideoProfileListenerRemover(unnamed.DeviceGlobalData owner)
	{
		super(1, 0);
		this.owner = owner;
	}
	
	
	public   unnamed.DeviceGlobalData owner;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numericArg, java.lang.Object dynamicArg)
	{
		unnamed.ModelError s = ( ( dynamicArg == haxe.lang.Runtime.undefined ) ? ((unnamed.ModelError) (( (java.lang.Object) (numericArg) ))) : (( (unnamed.ModelError) (dynamicArg) )) );
		this.owner.postParseExtraInfoResponse();
		// Removes the listener before nulling the field, because the removal needs the current
		// listener reference.
		this.owner.mVideoProfileModel.removeListener(this.owner.mVideoProfileModelListener);
		this.owner.mVideoProfileModelListener = null;
		return null;
	}
	
	
}
