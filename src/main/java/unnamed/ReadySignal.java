package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * Signal dispatched with no arguments, e.g. when a model becomes ready or changes.
 */
public class ReadySignal extends ReadySignal2<haxe.lang.Function, Object> {
	public ReadySignal(EmptyObject empty) {
		super(empty);
	}

	public ReadySignal(String signalName) {
		super(signalName);
	}

	public void dispatch() {
		doDispatch(new Array<>());
	}
}
