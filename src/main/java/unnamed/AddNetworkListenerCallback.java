/*
 * Deferred zero-argument callback that, when invoked, pushes the captured listener onto the
 * owner's mNetworkChangeListeners and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class AddNetworkListenerCallback extends Function {
	public NetworkConnectionManagerImpl owner;
	public NetworkChangeListener listener;
	public AddNetworkListenerCallback(NetworkChangeListener listener, NetworkConnectionManagerImpl owner) {
		super(0, 0);
		this.listener = listener;
		this.owner = owner;
	}
	@Override
	public Object __hx_invoke0_o() {
		owner.mNetworkChangeListeners.push(listener);
		return null;
	}
}
