package unnamed;

import haxe.ds.StringMap;

/**
 * The LAN scan for the account's DVRs and transcoders (NetworkScanManagerMobileImpl). The devices
 * found go to the scanner listener (the device manager); a scan's listener hears its start and end.
 */
public interface NetworkScanManager {
	/** The database the found devices' names and LAN addresses are kept in. */
	void init(DatabaseHelper dbHelper);

	void setScannerListener(NetworkScannerListener listener);

	/** listener may be null. */
	void startDeviceScan(ScanStateListener listener, boolean priortizeSavedIpAddresses);

	void startTranscoderScan(ScanStateListener listener);

	/** A scan that only tells whether an account DVR not reachable locally has appeared on the LAN. */
	void startDeviceScanForReachabilityCheck();

	void stopProbe();

	/** The device is reported again the next time it is found. */
	void clearReportedDevice(Device device);

	/** The transcoders found, by body id. */
	StringMap<Device> getTranscoderMap();
}
