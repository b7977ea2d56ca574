package unnamed;

import haxe.lang.Function;

/**
 * A callback policy timer fired: the policy model tells the listeners of that callback's event.
 */
public class CallbackTimerHandler extends Function {
	public Object callbackData;
	public CallbackPolicyModelImpl owner;

	public CallbackTimerHandler(Object callbackData, CallbackPolicyModelImpl owner) {
		super(0, 0);
		this.callbackData = callbackData;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.notifyListeners(this.callbackData);
		return null;
	}
}
