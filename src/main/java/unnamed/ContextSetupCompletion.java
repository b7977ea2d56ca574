/*
 * Marks the context's setup as complete, then tells every listener registered at that moment that
 * setup succeeded. It then sends the context's pending task request if one exists and has not
 * already been sent.
 */
package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

public class ContextSetupCompletion extends Function
{
// Fields

    public CloudCoreContextImpl context;
	
	public ContextSetupCompletion(CloudCoreContextImpl context)
	{
        super(0,0);
        this.context = context;
	}

// Methods

    @Override public Object __hx_invoke0_o()
    {
    	this.context.mIsSetupComplete = true;
    	// Looping over a copy keeps this pass fixed even if a listener adds or removes listeners
    	// while it is being notified.
    	Array listeners = this.context.mSetupListeners.copy();
     		int index = 0;
    		while (( index < listeners.length ))
    		{
     			((ParentalSettingsListener) (listeners.__get(index)) ).onContextSetupSuccess();
     			index++;
     		}
    	// The task is sent only after all listeners have run, and the wasRequestSent check
    	// prevents a second send.
    	if (( ( (this.context.mTask != null) ) && ( ! (this.context.mTask.wasRequestSent()) ) ))
    	{
     		this.context.mTask.sendRequest();
    	}

        return null;
    }

	
}
