package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The callback policy model failed: one extra-info step answered with its error.
 */
public class CallbackPolicyErrorHandler extends Function {
	public DeviceGlobalData owner;

	public CallbackPolicyErrorHandler(DeviceGlobalData owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		Object arg = value == Runtime.undefined ? (Object) number : value;
		this.owner.postParseExtraInfoResponseError((ModelError) arg);
		return null;
	}
}
