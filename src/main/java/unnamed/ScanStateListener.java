package unnamed;

/**
 * Hears one LAN scan that it asked for: its start and its end (also when the scan is stopped). Both
 * come on the core thread.
 */
public interface ScanStateListener {
	void onScanStart();

	void onScanEnd();
}
