package unnamed;

import haxe.lang.Function;

/**
 * The device's parental control settings are ready: that first-phase request is answered.
 */
public class ParentalControlReadyHandler extends Function {
	public DeviceGlobalData owner;

	public ParentalControlReadyHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.postParseResponse("PARENTAL_CONTROLS_SETTINGS_MODEL");
		return null;
	}
}
