package unnamed;

import haxe.lang.Function;

/**
 * Stops the scanner, if one is loaded (on the core thread). One instance is shared (instance).
 */
public class StopProbeTask extends Function {
	public static StopProbeTask instance;

	public StopProbeTask() {
		super(0, 0);
	}

	@Override
	public Object __hx_invoke0_o() {
		if (NetworkScanManagerMobileImpl.mScanner != null) {
			NetworkScanManagerMobileImpl.mScanner.clear();
		}
		return null;
	}
}
