package unnamed;

import haxe.lang.HxObject;

/**
 * What ContextHolder.getContext is asked for; useCurrentMindRpcContext asks for the current mind
 * RPC context.
 */
public class ContextRequest extends HxObject {
	public boolean useCurrentMindRpcContext;
}
