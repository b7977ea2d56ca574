/*
 * Holds an immutable event record made of a numeric id, a transport context and an event, with
 * value-based equality. The constructor rejects a null context or event, so equals, hashCode and
 * toString can call them without null checks. equals accepts any PersistedEventBase and compares
 * it through its getters.
 */
package unnamed;

final class PersistedEvent extends unnamed.PersistedEventBase
{
	
	/**
	 * The id argument is stored in the timestamp field, and getId and toString both report it as
	 * the id.
	 */
	PersistedEvent(long id, unnamed.TransportContext transportContext, unnamed.Event event)
	{
		this.timestamp = id;
		if (( transportContext == null )) 
		{
			// Fails immediately with a message naming the missing field, rather than allowing a
			// later failure inside equals or hashCode.
			throw new java.lang.NullPointerException("Null transportContext");
		}
		
		this.transportContext = transportContext;
		if (( event == null )) 
		{
			throw new java.lang.NullPointerException("Null event");
		}
		
		this.event = event;
	}
	
	
	private final  long timestamp;
	
	private final  unnamed.TransportContext transportContext;
	
	private final  unnamed.Event event;
	
	@Override public  unnamed.Event getEvent()
	{
		return this.event;
	}
	
	
	@Override public  long getId()
	{
		return this.timestamp;
	}
	
	
	@Override public  unnamed.TransportContext getTransportContext()
	{
		return this.transportContext;
	}
	
	
	@Override public  boolean equals(java.lang.Object o)
	{
		if (( o == this )) 
		{
			return true;
		}
		
		 boolean o1 = false;
		
		 boolean ret = ( o instanceof unnamed.PersistedEventBase );
		
		
		o1 = ret;
		
		if (o1) 
		{
			unnamed.PersistedEventBase that = ( ( unnamed.PersistedEventBase )o );
			// Compares through the getters, so a different PersistedEventBase subclass holding the
			// same three values also counts as equal.
			return ( ( ( this.timestamp == that.getId() ) && this.transportContext.equals(that.getTransportContext()) ) && this.event.equals(that.getEvent()) );
		}
		
		return false;
	}
	
	
	@Override public  int hashCode()
	{
		int h = 1;
		h *= 1000003;
		// Folds the 64-bit id into the hash by XOR with its upper 32 bits; for id 5 the upper bits
		// are 0, so 5 is mixed in.
		h ^= ( ( int ) ( ( this.timestamp ) ^ ( ( ( int ) ( this.timestamp >>> 32 ) ) ) ) );
		h *= 1000003;
		h ^= this.transportContext.hashCode();
		h *= 1000003;
		h ^= this.event.hashCode();
		return h;
	}
	
	
	@Override public  java.lang.String toString()
	{
		return ( ( ( ( ( ( "PersistedEvent{id=" + this.timestamp )) + ", transportContext=" ) + this.transportContext )) + ", event=" ) + this.event + "}";
	}
	
	
}
