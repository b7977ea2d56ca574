// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): a service that the host announces, with its state and the task announcing it.
package unnamed;

public abstract class DnsServiceEntry implements ServiceCategory {
	public abstract DnsState getState();

	public abstract void advanceState();

	public abstract JmDnsAnnouncerTask getAnnouncer();

	public abstract void setAnnouncer(JmDnsAnnouncerTask announcer);

	public abstract String getName();

	/** Adds this service's answers to out, with their time to live in seconds. */
	public abstract void addAnnouncement(DnsOutgoing out, int ttlSeconds, JmDnsHost.Sender sender);
}
