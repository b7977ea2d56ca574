package unnamed;

import haxe.lang.Function;

/** The player's answer to a stop (result, subcode, details), passed to the play result handler. */
public class StopPlayingCallback extends Function {
	public PlayResultHandler handler;

	public StopPlayingCallback(PlayResultHandler handler) {
		super(3, 0);
		this.handler = handler;
	}

	@Override
	public Object __hx_invoke3_o(double d1, Object result, double d2, Object subcode, double d3, Object details) {
		return this.handler.__hx_invoke3_o(d1, result, d2, subcode, d3, details);
	}
}
