/*
 * Wraps a one-argument function that hands a channel fetch failure, along with the channel array
 * captured at construction, to the stored ChannelDataStore's onChannelFetchError.
 */
package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

public class ChannelFetchErrorCallback extends Function
{
    public ChannelFetchErrorCallback(Array<Object> gchannels, ChannelDataStore glistener)
    {
        super(1, 0);this.channels = gchannels;
        this.listener = glistener;
    }
	
    @Override
    public Object __hx_invoke1_o(double floatArg, Object dynamicArg)
    {

        // The error is read from the object slot unless that slot holds the undefined marker, in
        // which case the numeric slot is used.
        ModelError error = (dynamicArg == haxe.lang.Runtime.undefined) ? ((ModelError) ((Object) Double.valueOf(floatArg)))
         : ((ModelError) (dynamicArg));

		listener.onChannelFetchError(channels, error);
		return null;
    }
	
	public Array<Object> channels;
	public ChannelDataStore listener;
}
