package unnamed;

import haxe.lang.Function;

/**
 * Provisioning is ready: the listener is removed and the step answered, in the extra-info count or
 * the first-phase list as it was counted.
 */
public class ProvisioningReadyHandler extends Function {
	public ProvisioningInfoModel dispatcher;
	public Listener listener;
	public boolean isExtraQuery;
	public DeviceGlobalData owner;

	public ProvisioningReadyHandler(ProvisioningInfoModel dispatcher, Listener listener, boolean isExtraQuery, DeviceGlobalData owner) {
		super(0, 0);
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.isExtraQuery = isExtraQuery;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.dispatcher.removeListener(this.listener);
		if (this.isExtraQuery) {
			this.owner.postParseExtraInfoResponse();
		} else {
			this.owner.postParseResponse("PROVISIONING_INFO_MODEL");
		}
		return null;
	}
}
