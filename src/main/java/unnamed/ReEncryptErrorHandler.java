package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * Trusted time could not be synced: re-encryption is abandoned (asked again next time) and its
 * step answered.
 */
public class ReEncryptErrorHandler extends Function {
	public ReEncryptRequest request;
	public DeviceGlobalData owner;

	public ReEncryptErrorHandler(ReEncryptRequest request, DeviceGlobalData owner) {
		super(1, 0);
		this.request = request;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		Object arg = value == Runtime.undefined ? (Object) number : value;
		this.owner.doNotReEncrypt(true);
		return null;
	}
}
