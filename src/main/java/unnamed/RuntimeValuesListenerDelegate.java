package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Hears that the runtime values are ready, through its function (set after construction; none
 * ignores the event).
 */
public class RuntimeValuesListenerDelegate extends HxObject {
	public Function runtimeValuesReadyFunc;

	public void onRuntimeValuesReady() {
		if (runtimeValuesReadyFunc != null) {
			runtimeValuesReadyFunc.__hx_invoke0_o();
		}
	}
}
