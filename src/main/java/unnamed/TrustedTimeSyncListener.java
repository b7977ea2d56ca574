package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Hears a trusted time sync: the ready function (no argument) or the error function (the
 * ModelError).
 */
public class TrustedTimeSyncListener extends HxObject {
	public Function mReadyFunc;
	public Function mErrorFunc;

	public TrustedTimeSyncListener(Function ready, Function error) {
		this.mReadyFunc = ready;
		this.mErrorFunc = error;
	}

	public void onTrustedTimeSynced() {
		if (this.mReadyFunc != null) {
			this.mReadyFunc.__hx_invoke0_o();
		}
	}

	public void onTrustedTimeSyncFailed(ModelError error) {
		if (this.mErrorFunc != null) {
			this.mErrorFunc.__hx_invoke1_o(0.0, error);
		}
	}
}
