package unnamed;

import haxe.lang.Function;

/**
 * VOD detection answered: that first-phase request is done.
 */
public class VodBrowseReadyHandler extends Function {
	public DeviceGlobalData owner;

	public VodBrowseReadyHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.postParseResponse("VOD_DETECTION");
		return null;
	}
}
