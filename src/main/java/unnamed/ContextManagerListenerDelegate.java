package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/** Hears ContextManager: a query of the current context timed out. */
public class ContextManagerListenerDelegate extends HxObject {
	public Function onContextTimeoutFunc;

	public ContextManagerListenerDelegate(Function onContextTimeoutFunc) {
		this.onContextTimeoutFunc = onContextTimeoutFunc;
	}

	public void onContextTimeout() {
		SignInListenerDelegate.call(onContextTimeoutFunc, null);
	}
}
