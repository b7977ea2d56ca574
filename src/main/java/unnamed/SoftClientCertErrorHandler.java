package unnamed;

import haxe.lang.Function;

/**
 * Tells the sign-in manager that the device's client certificate could not be fetched.
 */
public class SoftClientCertErrorHandler extends Function {
	public Device device;
	public DefaultSignInManager owner;

	public SoftClientCertErrorHandler(Device device, DefaultSignInManager owner) {
		super(0, 0);
		this.device = device;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.onSoftClientCertGetError(this.device.getBodyId());
		return null;
	}
}
