package unnamed;

import haxe.lang.Function;

/**
 * Trusted time is synced, so the pending re-encryption is done: recorded, and its extra-info step
 * answered.
 */
public class ReEncryptSuccessHandler extends Function {
	public ReEncryptRequest request;
	public DeviceGlobalData owner;

	public ReEncryptSuccessHandler(ReEncryptRequest request, DeviceGlobalData owner) {
		super(0, 0);
		this.request = request;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.request.complete();
		this.owner.postParseExtraInfoResponse();
		return null;
	}
}
