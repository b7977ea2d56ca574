/*
 * Zero-argument Haxe function that stops the owning session's clients-check timer, if one exists,
 * then clears the reference.
 */
package unnamed;

public  class ClientsCheckTimerStopper extends haxe.lang.Function
{
	public  ClientsCheckTimerStopper(TranscoderSession owner)
	{
		super(0, 0);
		this.owner = owner;
	}
	
	
	public  TranscoderSession owner;
	
	@Override
	public  Object __hx_invoke0_o()
	{
		if (( owner.mClientsCheckTimer != null ))
		{
			owner.mClientsCheckTimer.stop();
			owner.mClientsCheckTimer = null;
		}
		
		return null;
	}
	
	
}
