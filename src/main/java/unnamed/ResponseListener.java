package unnamed;

import haxe.lang.Function;

/** Hears a sync query's answer: the callback is told the work succeeded (0, true). */
public class ResponseListener extends Function {
	public Function callback;

	public ResponseListener(Function callback) {
		super(0, 0);
		this.callback = callback;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.callback.__hx_invoke1_o(0.0, Boolean.TRUE);
		return null;
	}
}
