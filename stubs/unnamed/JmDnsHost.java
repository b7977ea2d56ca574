// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): the host that announces itself and its services, with its state and the task announcing it.
package unnamed;

import java.util.Map;

public abstract class JmDnsHost {
	public abstract DnsState getState();

	public abstract JmDnsAnnouncerTask getAnnouncer();

	public abstract void setAnnouncer(JmDnsAnnouncerTask announcer);

	public abstract void resetAnnouncer();

	public abstract Map<String, DnsServiceEntry> getServiceEntries();

	public abstract Sender getSender();

	public abstract void onAnnouncementSent();

	public abstract void sendAnnouncement(DnsOutgoing out);

	/** Starts over after a failure. */
	public abstract void recover();

	/** Sends the host's messages. */
	public interface Sender {
		void send(DnsOutgoing out, boolean unicast);
	}
}
