package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The body's secure logging service was not found: a URL kept from before is dropped.
 */
public class SageSecureErrorHandler extends Function {
	public DeviceGlobalData owner;

	public SageSecureErrorHandler(DeviceGlobalData owner) {
		super(2, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke2_o(double d1, Object bodyId, double d2, Object endpointId) {
		Logger.feedLogger(LogLevel.ERROR, "DeviceGlobalData", "no " + Runtime.toString(endpointId) + " endpoint for " + this.owner.mBodyId);
		AppPreferences.getSharedPreferences().getEditor().removeByKey(SageSecureResponseHandler.KEY + this.owner.mBodyId).commit();
		return null;
	}
}
