/*
 * Timer task that repeatedly sends announcements for a host and its service entries while they
 * remain in an announcing phase. The constructor claims the host and every entry currently in
 * ANNOUNCING as owned by this task. Each run builds at most one outgoing message per tick and
 * advances each owned entry. Cancel releases that ownership. Each tick also steps the task's own
 * state forward, even after an exception, and once that state stops announcing the task cancels
 * itself and has the host reset its announcer.
 */
package unnamed;

import com.torvatro.android.utils.TivoLogger;

import java.util.ArrayList;
import java.util.List;

public class JmDnsAnnouncerTask extends java.util.TimerTask
{
	public JmDnsAnnouncerTask(JmDnsHost owner)
	{
		this.state = DnsState.ANNOUNCING;
		this.owner = owner;
		if (( owner.getState() == this.state ))
		{
			owner.setAnnouncer(this);
		}
		
		// Locks the host so its entry map cannot change while ownership is assigned.
		synchronized (this.owner)
		{
			java.util.Iterator<DnsServiceEntry> iterator = this.owner.getServiceEntries().values().iterator();
			while (iterator.hasNext())
			{
				DnsServiceEntry info = iterator.next();
				if (( info.getState() == DnsState.ANNOUNCING ))
				{
					info.setAnnouncer(this);
				}
				
			}
			
		}
		
		
	}
	
	
	public  void scheduleAt(java.util.Timer t)
	{
		try
		{
			// Runs after one second, then every second until cancelled.
			t.schedule(this, 1000L, 1000L);
		}
		catch (java.lang.IllegalStateException e)
		{
			TivoLogger.error(this.getClass().getSimpleName(), "Illegal state exception", e);
		}
		
		
	}
	
	
	@Override public  boolean cancel()
	{
		// Clears the host's announcer only if this task still holds it, so a newer announcer is
		// left alone.
		if (( this.owner.getAnnouncer() == ((JmDnsAnnouncerTask) (this) ) ))
		{
			this.owner.setAnnouncer(null);
		}
		
		synchronized (this.owner)
		{
			java.util.Iterator<DnsServiceEntry> iterator = this.owner.getServiceEntries().values().iterator();
			while (iterator.hasNext())
			{
				DnsServiceEntry info = iterator.next();
				if (( info.getAnnouncer() == ((JmDnsAnnouncerTask) (this) ) ))
				{
					info.setAnnouncer(null);
				}
				
			}
			
		}
		
		
		return super.cancel();
	}
	
	
	@Override public  void run()
	{
		try
		{
			DnsOutgoing out = null;
			if (( this.owner.getState() == this.state ))
			{
				out = new DnsOutgoing(33792);
				this.owner.getSender().send(out, false);
				this.owner.onAnnouncementSent();
			}
			
			
			final  List<DnsServiceEntry> list;
			synchronized (this.owner)
			{
				// Copies the entries under the host lock, then locks each entry on its own, so the
				// host lock is not held while entries advance.
				list = new ArrayList<DnsServiceEntry>(this.owner.getServiceEntries().values());
			}
			
			
			for (DnsServiceEntry info : list)
			{
				synchronized (info)
				{
					if (( ( info.getState() == this.state ) && ( info.getAnnouncer() == ((JmDnsAnnouncerTask) (this) ) ) ))
					{
						info.advanceState();
						JmDnsAnnouncerTask.logger.finer(( "run() JmDNS announcing " + info.getName() + " state " + info.getState() ));
						if (( out == null ))
						{
							out = new DnsOutgoing(33792);
						}
						
						info.addAnnouncement(( ( DnsOutgoing ) (out) ), 3600, this.owner.getSender());
					}
					
				}
				
			}
			
			
			if (( out != null ))
			{
				JmDnsAnnouncerTask.logger.finer(( "run() JmDNS announcing #" + this.state ));
				this.owner.sendAnnouncement(out);
			}
			else
			{
				// Neither the host nor any entry was announced this tick, so the task stops.
				this.cancel();
			}
			
		}
		catch (java.lang.Throwable e)
		{
			JmDnsAnnouncerTask.logger.log(java.util.logging.Level.WARNING, "run() exception ", e);
			this.owner.recover();
		}
		
		
		this.state = this.state.next();
		if (  ! (this.state.isAnnouncing()) )
		{
			this.cancel();
			this.owner.resetAnnouncer();
		}
		
	}
	
	
	private final  JmDnsHost owner;
	
	DnsState state;
    
	static java.util.logging.Logger logger;
	static {
		logger = java.util.logging.Logger.getLogger(JmDnsAnnouncerTask.class.getName());
	};
	
}
