// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): the announcing state of a host or service; an announcing state steps to announced.
package unnamed;

public enum DnsState {
	ANNOUNCING,
	ANNOUNCED;

	public DnsState next() {
		return this == ANNOUNCING ? ANNOUNCED : this;
	}

	public boolean isAnnouncing() {
		return this == ANNOUNCING;
	}
}
