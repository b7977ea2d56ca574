package unnamed;

import haxe.lang.Function;

/**
 * Marks the sign-in as cancelling; the next step of the flow then stops and tells the listeners.
 */
public class CancelSignInTask extends Function {
	public DefaultSignInManager owner;

	public CancelSignInTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.cancelSignInIfActive();
		return null;
	}
}
