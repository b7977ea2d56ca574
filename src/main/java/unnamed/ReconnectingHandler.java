package unnamed;

import haxe.lang.Function;

/** The connection to the device came back: the service is reached (handler). The sign-in event's argument is not used. */
public class ReconnectingHandler extends Function {
	public Function handler;

	public ReconnectingHandler(Function handler) {
		super(-1, 0);
		this.handler = handler;
	}

	@Override
	public Object __hx_invokeDynamic(haxe.root.Array args) {
		return handler.__hx_invoke0_o();
	}
}
