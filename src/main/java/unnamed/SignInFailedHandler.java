package unnamed;

import haxe.lang.Function;

/** Sign-in failed: the connection counts as lost (handler). The sign-in event's argument is not used. */
public class SignInFailedHandler extends Function {
	public Function handler;

	public SignInFailedHandler(Function handler) {
		super(-1, 0);
		this.handler = handler;
	}

	@Override
	public Object __hx_invokeDynamic(haxe.root.Array args) {
		return handler.__hx_invoke0_o();
	}
}
