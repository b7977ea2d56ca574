package unnamed;

import haxe.lang.Function;

/** The model's one pending runtime callback: when it runs, the model has none pending any more. */
public class CallbackWrapper extends Function {
	public Function func;
	public VideoPlayerModelImpl owner;

	public CallbackWrapper(Function func, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.func = func;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mPendingRuntimeCallbackId = -1;
		this.func.__hx_invoke0_o();
		return null;
	}
}
