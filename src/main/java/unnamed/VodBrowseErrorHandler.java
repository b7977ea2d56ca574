package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * VOD detection failed: that first-phase request still counts as answered.
 */
public class VodBrowseErrorHandler extends Function {
	public DeviceGlobalData owner;

	public VodBrowseErrorHandler(DeviceGlobalData owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		Object arg = value == Runtime.undefined ? (Object) number : value;
		this.owner.postParseResponse("VOD_DETECTION");
		return null;
	}
}
