package unnamed;

import haxe.lang.Function;

/**
 * Starts a new LAN scan for DVRs (on the core thread): the devices reported before may be reported
 * again, and the listener, if any, hears the scan's start and end.
 */
public class DeviceScanTask extends Function {
	public ScanStateListener listener;
	public NetworkScanManagerMobileImpl manager;

	public DeviceScanTask(ScanStateListener listener, NetworkScanManagerMobileImpl manager) {
		super(0, 0);
		this.listener = listener;
		this.manager = manager;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.manager.mReachabilityCheck = false;
		this.manager.clearDeviceMaps();
		DeviceScanTask.scan(this.manager, this.listener);
		return null;
	}

	/**
	 * A new scan id, under which the listener waits; the scanner is (re)started and probed with that
	 * id. Without a scanner the scan ends at once.
	 */
	static void scan(NetworkScanManagerMobileImpl manager, ScanStateListener listener) {
		int scanId = ++manager.mScanId;
		if (listener != null) {
			manager.mScanStateListeners.set(scanId, listener);
			listener.onScanStart();
		}
		manager.setupScanner();
		if (NetworkScanManagerMobileImpl.mScanner != null) {
			NetworkScanManagerMobileImpl.mScanner.probe(scanId);
		} else {
			manager.sendScanStateEnd(scanId);
		}
	}
}
