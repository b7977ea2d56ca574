package unnamed;

/**
 * What the scanner reports to, and asks of, the scan manager. A found device comes with its host
 * address, the name it announces (the manager's parameter is called swVersion) and its TSN.
 */
public interface ScanCallbacks {
	/** A host that announced one of the scanned services. */
	void addHost(String server);

	void foundDvrDevice(String server, String name, String tsn);

	void foundTranscoderDevice(String server, String name, String tsn);

	/** The LAN addresses devices had before on the current network. */
	int getSavedIpAddressesSize();

	String getSavedIpAddressAt(int index);
}
