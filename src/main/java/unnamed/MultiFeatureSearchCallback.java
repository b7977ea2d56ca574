/*
 * A zero-argument Haxe function object; each invocation passes its stored id to the listener's
 * onMultiFeatureSearchResponse and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class MultiFeatureSearchCallback extends Function
{
	public MultiFeatureSearchCallback(final String _multiFeatureId, final DefaultSignInManager _listener)
	{
		super(0, 0);
		this.multiFeatureId = _multiFeatureId;
		this.listener = _listener;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		this.listener.onMultiFeatureSearchResponse(this.multiFeatureId);
		return null;
	}
	
	public String multiFeatureId;
	public DefaultSignInManager listener;
}
