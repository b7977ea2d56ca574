package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * A model listener made of three functions: started (given the Bool), ready (no argument) and
 * error (given the ModelError). A null function ignores its event; the fields may be set later.
 */
public class Listener extends HxObject implements ModelListener3 {
	public Function modelStartedFunc;
	public Function modelReadyFunc;
	public Function modelErrorFunc;

	public Listener(Function started, Function ready, Function error) {
		this.modelStartedFunc = started;
		this.modelReadyFunc = ready;
		this.modelErrorFunc = error;
	}

	@Override
	public void onModelStarted(boolean started) {
		if (this.modelStartedFunc != null) {
			this.modelStartedFunc.__hx_invoke1_o(0.0, started);
		}
	}

	@Override
	public void onModelReady() {
		if (this.modelReadyFunc != null) {
			this.modelReadyFunc.__hx_invoke0_o();
		}
	}

	@Override
	public void onModelError(ModelError error) {
		if (this.modelErrorFunc != null) {
			this.modelErrorFunc.__hx_invoke1_o(0.0, error);
		}
	}
}
