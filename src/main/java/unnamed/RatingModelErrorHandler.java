package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The rating instructions model failed: one extra-info step answered with its error.
 */
public class RatingModelErrorHandler extends Function {
	public Listener listener;
	public DeviceGlobalData owner;

	public RatingModelErrorHandler(Listener listener, DeviceGlobalData owner) {
		super(1, 0);
		this.listener = listener;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		Object arg = value == Runtime.undefined ? (Object) number : value;
		this.owner.postParseExtraInfoResponseError((ModelError) arg);
		return null;
	}
}
