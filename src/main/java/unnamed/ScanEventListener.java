package unnamed;

/**
 * Hears the scanner's scan windows (ShimScanner.probe): their start and their end, with the id the
 * scan was probed with.
 */
public interface ScanEventListener {
	void onScanStart();

	void onScanEnd(int scanId);
}
