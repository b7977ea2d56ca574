package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The device's parental control settings failed: that first-phase request still counts as answered.
 */
public class ParentalControlErrorHandler extends Function {
	public DeviceGlobalData owner;

	public ParentalControlErrorHandler(DeviceGlobalData owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		Object arg = value == Runtime.undefined ? (Object) number : value;
		this.owner.postParseResponse("PARENTAL_CONTROLS_SETTINGS_MODEL");
		return null;
	}
}
