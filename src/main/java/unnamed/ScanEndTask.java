package unnamed;

import haxe.lang.Function;

/**
 * The scanner ended the scan window of scanId (on the core thread): the end of the current scan also
 * ends a reachability check, and the scan's listeners are told.
 */
public class ScanEndTask extends Function {
	public int scanId;
	public NetworkScanManagerMobileImpl manager;

	public ScanEndTask(int scanId, NetworkScanManagerMobileImpl manager) {
		super(0, 0);
		this.scanId = scanId;
		this.manager = manager;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.scanId == this.manager.mScanId) {
			this.manager.mReachabilityCheck = false;
		}
		this.manager.sendScanStateEnd(this.scanId);
		return null;
	}
}
