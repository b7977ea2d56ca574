/*
 * Zero-argument callable that, when invoked, hands a stored QueryResponse to the loader's listener
 * and then marks that loader done.
 */
package unnamed;

import haxe.lang.Function;

public class CacheHitTask extends Function
{
	public CacheHitTask(QueryResponse cachedObject, UpdateNode loader)
	{
		super(0, 0);
		this.cachedObject = cachedObject;
		this.loader = loader;
	}
	
	
	public QueryResponse cachedObject;
	
	public UpdateNode loader;
	
	@Override
	public   Object __hx_invoke0_o()
	{
		this.loader.listener.onCachedObject(this.cachedObject);
		this.loader.done(true);
		return null;
	}
	
	
}
