package unnamed;

import haxe.lang.Function;

/**
 * The runtime values are ready: the log user id, which one of them governs, is set again.
 */
public class RuntimeValuesReadyFunction extends Function {
	public DefaultSignInManager owner;

	public RuntimeValuesReadyFunction(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.updateLoggerUserId(this.owner.getFriendlyUsername());
		return null;
	}
}
