package unnamed;

import haxe.lang.Function;

/**
 * App global data is ready: the step that started the search continues.
 */
public class AppGlobalDataReadyHandler extends Function {
	public Function readyFunc;
	public DeviceGlobalData owner;

	public AppGlobalDataReadyHandler(Function readyFunc, DeviceGlobalData owner) {
		super(0, 0);
		this.readyFunc = readyFunc;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.readyFunc.__hx_invoke0_o();
		return null;
	}
}
