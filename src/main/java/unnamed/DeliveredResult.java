package unnamed;

import haxe.lang.HxObject;

/**
 * The device's capabilities, as delivered to the next step of a streaming setup.
 */
public class DeliveredResult extends HxObject {
	public DeviceCapabilities capabilities;

	public DeliveredResult(DeviceCapabilities capabilities) {
		this.capabilities = capabilities;
	}
}
