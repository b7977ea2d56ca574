package unnamed;

import haxe.lang.Function;

/**
 * The activation model is ready: one extra-info step answered (its signal may fire again;
 * clearGlobalInfoModels removes it).
 */
public class ApplicationActivationReadyHandler extends Function {
	public DeviceGlobalData owner;

	public ApplicationActivationReadyHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.postParseExtraInfoResponse();
		return null;
	}
}
