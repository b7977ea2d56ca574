/*
 * Wraps a query cleanup and a callback into one zero-argument Haxe function; invoking it cleans up
 * the query first and then calls the callback with 0.
 */
package unnamed;

public class CleanupQueryCallback extends haxe.lang.Function
{
	public    CleanupQueryCallback(haxe.lang.Function callback, unnamed.SubscriptionQuery query)
	{
		super(0, 0);
		this.callback = callback;
		this.query = query;
	}
	
	
	public   unnamed.SubscriptionQuery query;
	
	public   haxe.lang.Function callback;
	
	@Override public   java.lang.Object __hx_invoke0_o()
	{
		// Cleans up before notifying, so the callback runs only after the query has been torn
		// down.
		this.query.cleanupQuery(this.query.mSubscriptionQuery);
		this.callback.__hx_invoke1_o(( (double) (0) ), false);
		return null;
	}
	
	
}
