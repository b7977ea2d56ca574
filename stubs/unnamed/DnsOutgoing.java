// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): an outgoing DNS message with its header flags; only its constructor.
package unnamed;

public class DnsOutgoing {
	final int flags;

	public DnsOutgoing(int flags) {
		this.flags = flags;
	}
}
