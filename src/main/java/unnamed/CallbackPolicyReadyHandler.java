package unnamed;

import haxe.lang.Function;

/**
 * The callback policy model is ready: one extra-info step answered.
 */
public class CallbackPolicyReadyHandler extends Function {
	public DeviceGlobalData owner;

	public CallbackPolicyReadyHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.postParseExtraInfoResponse();
		return null;
	}
}
