package unnamed;

import haxe.lang.Function;

/**
 * Starts a new LAN scan for transcoders (on the core thread): the transcoders found before are
 * forgotten, so each is reported again.
 */
public class TranscoderScanTask extends Function {
	public ScanStateListener listener;
	public NetworkScanManagerMobileImpl manager;

	public TranscoderScanTask(ScanStateListener listener, NetworkScanManagerMobileImpl manager) {
		super(0, 0);
		this.listener = listener;
		this.manager = manager;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.manager.mReachabilityCheck = false;
		this.manager.clearTranscoderMaps();
		DeviceScanTask.scan(this.manager, this.listener);
		return null;
	}
}
