/*
 * Deferred zero-argument callback that hands the captured Device to the manager's
 * onSoftClientCertGetResponse and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class SoftClientCertResponseCallback extends Function {
	public DefaultSignInManager listener;
	public Device response;
	public SoftClientCertResponseCallback(Device response, DefaultSignInManager listener) {
		super(0, 0);
		this.response = response;
		this.listener = listener;
	}
	@Override
	public Object __hx_invoke0_o() {
		listener.onSoftClientCertGetResponse(response);
		return null;
	}
}
