package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * App global data failed: logged, and the step that started the search continues without it.
 */
public class AppGlobalDataErrorHandler extends Function {
	public Function readyFunc;
	public DeviceGlobalData owner;

	public AppGlobalDataErrorHandler(Function readyFunc, DeviceGlobalData owner) {
		super(1, 0);
		this.readyFunc = readyFunc;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		Object arg = value == Runtime.undefined ? (Object) number : value;
		Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, "DeviceGlobalData", "AppGlobalDataModel error: " + (arg instanceof ModelError ? ((ModelError) arg).getDebugMessage() : null));
		this.readyFunc.__hx_invoke0_o();
		return null;
	}
}
