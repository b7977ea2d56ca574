package unnamed;

import haxe.lang.Function;

/**
 * The out-of-home proxy query failed: logged, and its extra-info step answered.
 */
public class OohProxyInfoErrorHandler extends Function {
	public DeviceGlobalData owner;

	public OohProxyInfoErrorHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, "DeviceGlobalData", "OutOfHomeProxyInfoGet failed for " + this.owner.mBodyId);
		this.owner.postParseExtraInfoResponse();
		return null;
	}
}
