package unnamed;

/**
 * The platform's LAN scanner, loaded through the shim loader. start() listens for the devices'
 * announcements; each probe(scanId) is a scan window, told to the ScanEventListener at its start and
 * end; clear() stops listening and drops the window.
 */
public interface ShimScanner {
	void setScanEventListener(ScanEventListener listener);

	void setScanCallbacks(ScanCallbacks callbacks);

	void start();

	void probe(int scanId);

	void clear();

	/** The name of the Wi-Fi network the device is on, or null. */
	String getSsid();
}
