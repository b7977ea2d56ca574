/*
 * A zero-argument Haxe function object. When invoked, it tells the owner device's callback policy
 * model that a channel search refresh happened, then forces the channel search group of the
 * persistent query cache to refresh.
 */
package unnamed;

import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.lang.Function;

public class ChannelSearchRefreshFunction extends Function {
	public Device owner;
	
	public ChannelSearchRefreshFunction(Device owner) {
		super(0, 0);
		this.owner = owner;
	}
	
	@Override
	public Object __hx_invoke0_o() {
		{
			this.owner.getCallbackPolicyModel().triggerPolicyUpdate(CallbackPolicyEvent.CHANNEL_SEARCH_REFRESH);
			PersistentQueryCacheManager persistentQueryCache = (AppContext.getInstanceInternal().getPersistentQueryCacheManager());
			{
				{
					// The cache manager can be absent; in that case only the policy update runs.
					if (persistentQueryCache != null) {
						persistentQueryCache.forceRefresh(CallbackGroupName.CHANNEL_SEARCH_GROUP);
					}
					
				}
				
			}
			
		}
		
		return null;
	}
	
}
